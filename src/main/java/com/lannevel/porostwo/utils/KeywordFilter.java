/*
 * Finds keywords in text with a character trie held in a static field and built lazily from the
 * keyword set in the app's base config (getKeywordsInfoCash). Each trie node is a HashMap keyed by
 * Character for children, plus the String key "isEnd" holding "1" or "0". findKeywords walks the
 * text, and at each position matchLength walks the trie. A match makes the scan jump past the
 * matched text, so matches never overlap.
 */
package com.lannevel.porostwo.utils;

import com.lannevel.poros.entity.AppBaseConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class KeywordFilter {
    public static HashMap<Object, Object> keywordTrie;

    /**
     * If the trie is missing or empty it is rebuilt from config first; with no config it returns
     * 0, so nothing is found until config arrives. It walks while children exist and returns the
     * walked length if it reached two or more characters or passed a word end. Only minLength == 1
     * stops at the first complete word: with words {"a","ab"} and text "ab", 1 gives 1 ("a") and 2
     * gives 2 ("ab").
     */
    private static int matchLength(String text, int beginIndex, int minLength){
        if (keywordTrie == null || keywordTrie.isEmpty()){
            AppBaseConfigBean baseConfig = AppConfigManager.INSTANCE.getBaseConfig();
            if (baseConfig != null && baseConfig.getKeywordsInfoCash() != null) {
                buildTrie(baseConfig.getKeywordsInfoCash().getKeywordsSet());
            } else {
                return 0;
            }
        }
        Map trie = keywordTrie;
        int matchLength = 0;
        boolean isEnd = false;
        int index = beginIndex;
        // charAt autoboxes to a Character key, so the String key "isEnd" can never collide with a
        // child entry.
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
     * With words {"ab"} and text "xaby", i=1 matches length 2 and adds "ab", then i becomes 3. A
     * null text gives an empty set, and repeats collapse in the HashSet.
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
     * Words sharing a prefix reuse nodes. The node for a word's last character is set to "1" even
     * if it already existed, so "ab" and "abc" both end-mark their nodes. An empty word adds
     * nothing.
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
