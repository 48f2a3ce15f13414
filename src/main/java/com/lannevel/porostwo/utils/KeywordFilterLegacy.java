/*
 * Same trie-based keyword finder as KeywordFilter, with its own separate static trie built from
 * the base config's getKeywords_info set. Nodes are HashMaps with Character keys for children and
 * an "isEnd" String key set to "1" or "0". findKeywords scans the text, and matchLength walks the
 * trie from each start position. After a match the scan skips past the matched text, so matches
 * never overlap.
 */
package com.lannevel.porostwo.utils;

import com.lannevel.poros.entity.AppBaseConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class KeywordFilterLegacy {
    public static HashMap<Object, Object> keywordTrie;

    /**
     * Builds the trie on demand when it is missing or empty, and returns 0 when the config has no
     * keywords. It walks as far as children exist and returns the walked length once that length
     * is at least two or a word end was passed, otherwise 0. Only minLength == 1 stops early: with
     * words {"a","ab"} and text "ab" it returns 1, while any other value returns 2.
     */
    private static int matchLength(String text, int beginIndex, int minLength){
        if (keywordTrie == null || keywordTrie.isEmpty()){
            AppBaseConfigBean baseConfig = AppConfigManager.INSTANCE.getBaseConfig();
            if (baseConfig != null && baseConfig.getKeywords_info() != null) {
                buildTrie(baseConfig.getKeywords_info().getKeywordsSet());
            } else {
                return 0;
            }
        }
        Map trie = keywordTrie;
        int matchLength = 0;
        boolean isEnd = false;
        int index = beginIndex;
        // charAt is boxed to Character, which keeps child keys apart from the String key "isEnd".
        while (index < text.length() && (trie = (Map)trie.get(text.charAt(index))) != null) {
            matchLength+=1;
            if("1".equals(trie.get("isEnd"))) {
                isEnd=true;
                if(1== minLength){
                    break;
                }
            }
            index++;
        }

        if(matchLength>=2||isEnd){
            return matchLength;
        }
        return 0;
    }

    public static Set<String> findKeywords(String text){
        return findKeywords(text, 2);
    }

    /**
     * For words {"ab"} and text "xaby", the scan adds "ab" at i=1 and resumes at i=3. A null text
     * returns an empty set, and duplicate hits are kept once.
     */
    public static Set<String> findKeywords(String text, int minWordLength) {
        Set<String> keywords = new HashSet<>();

        int len = 0;
        int storageValue = 0;

        if (text != null) {
            int i = 0;
            while (i < text.length()) {
                len = matchLength(text, i, minWordLength);
                if (len > 0) {
                    storageValue = i + len;
                    keywords.add(text.substring(i, storageValue));
                    i = storageValue - 1;
                }

                i++;
            }
        }

        return keywords;
    }

    /**
     * Each word is inserted character by character, reusing existing nodes. The last character's
     * node gets "1" even when it already existed, and an empty word adds no nodes.
     */
    private static void buildTrie(Set<String> wordsSet) {
        keywordTrie = new HashMap<>(wordsSet.size());
        Map branch = keywordTrie;
        Iterator<String> iterator = wordsSet.iterator();

        while(iterator.hasNext()) {
            String word = iterator.next();
            branch = keywordTrie;

            for(int i = 0; i < word.length(); ++i) {
                char c = word.charAt(i);
                Map subBranch = (Map)branch.get(c);
                if (subBranch != null) {
                    branch = subBranch;
                } else {
                    subBranch = new HashMap();
                    subBranch.put("isEnd", "0");
                    branch.put(c, subBranch);
                    branch = subBranch;
                }

                if (i == word.length() - 1) {
                    branch.put("isEnd", "1");
                }
            }
        }


    }

}
