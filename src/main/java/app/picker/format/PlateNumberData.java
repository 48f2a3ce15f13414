/*
 * Supplies a two-level picker list: a fixed table of 31 province abbreviation characters, and a
 * letter list for each one built by a switch. getLetters rebuilds its list on every call, and
 * indexOfLetter searches that fresh list, so both must get the same province index to agree.
 * Nothing is kept between calls except the constant array. The third level from getLinkedItems is
 * always empty, and the default index is always 0.
 */
package app.picker.format;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import contract.LinkageProvider;

public class PlateNumberData implements LinkageProvider {

    /**
     * Order matters, because positions in this array are the province indices that getLetters
     * takes and indexOfProvince returns.
     */
    private static final String[] PROVINCES = {
            "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑",
            "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘",
            "粤", "桂", "琼", "渝", "川", "贵", "云", "藏",
            "陕", "甘", "青", "宁", "新"
    };

    @Override
    public boolean isLinked() {
        return true;
    }

    @Override
    @NonNull
    public List<?> getLinkedItems(int provinceIndex, int letterIndex) {
        // Whatever indices arrive, the third level is an empty list, and a new one is made on
        // every call.
        return new ArrayList<>();
    }

    @Override
    public int indexOfProvince(Object province) {
        // Null gives -1, and so does any value whose toString matches no entry. Because matching
        // goes through toString, any object that prints as one of the characters is found.
        if (province == null) {
            return -1;
        }
        for (int i = 0, n = PROVINCES.length; i < n; i++) {
            if (PROVINCES[i].equals(province.toString())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    @NonNull
    public List<String> getProvinces() {
        // A new mutable copy is made on each call, so changing it cannot touch PROVINCES.
        List<String> provinceList = new ArrayList<>();
        Collections.addAll(provinceList, PROVINCES);
        return provinceList;
    }

    @Override
    @NonNull
    public List<String> getLetters(int provinceIndex) {
        List<String> letterList = new ArrayList<>();
        // -1 means no selection and falls back to entry 0. Any other index outside 0..30 makes
        // ArrayList.get throw IndexOutOfBoundsException.
        String provinceItem = getProvinces().get(provinceIndex == -1 ? 0 : provinceIndex);
        // Each of the 31 entries has its own case, so the list is never empty. Most cases fill a
        // letter range and then drop letters with remove(Object), which removes the first equal
        // string and does nothing when the string is absent.
        switch (provinceItem) {
            case "云":
                letterList.add("A-V");
                for (char letter = 'A'; letter <= 'S'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("B");
                letterList.remove("I");
                letterList.remove("O");
                break;
            case "京":
                for (char letter = 'A'; letter <= 'M'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                letterList.add("Y");
                break;
            case "冀":
                for (char letter = 'A'; letter <= 'H'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                // Letters appended after the loop come after the range, in the order they are
                // added: A..H, then J, R, S, T.
                letterList.add("J");
                letterList.add("R");
                letterList.add("S");
                letterList.add("T");
                break;
            case "吉":
            case "闽":
                for (char letter = 'A'; letter <= 'K'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                break;
            case "宁":
            case "琼":
                for (char letter = 'A'; letter <= 'E'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                break;
            case "川":
                for (char letter = 'A'; letter <= 'Z'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("G");
                letterList.remove("I");
                letterList.remove("O");
                break;
            case "新":
            case "黑":
                for (char letter = 'A'; letter <= 'R'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                letterList.remove("O");
                break;
            case "晋":
                for (char letter = 'A'; letter <= 'M'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("G");
                letterList.remove("I");
                break;
            case "桂":
                for (char letter = 'A'; letter <= 'P'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                letterList.remove("O");
                letterList.add("R");
                break;
            case "沪":
                for (char letter = 'A'; letter <= 'D'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.add("R");
                break;
            case "津":
            case "青":
                for (char letter = 'A'; letter <= 'H'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                break;
            case "浙":
                for (char letter = 'A'; letter <= 'L'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                break;
            case "渝":
                for (char letter = 'A'; letter <= 'H'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                // This leaves A, B, C, F, G, H, so F sits at index 3.
                letterList.remove("D");
                letterList.remove("E");
                break;
            case "湘":
                for (char letter = 'A'; letter <= 'N'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                letterList.remove("O");
                letterList.add("U");
                break;
            case "甘":
            case "辽":
                for (char letter = 'A'; letter <= 'P'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                letterList.remove("O");
                break;
            case "皖":
            case "鄂":
                for (char letter = 'A'; letter <= 'S'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                letterList.remove("O");
                break;
            case "粤":
                for (char letter = 'A'; letter <= 'Z'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                letterList.remove("O");
                break;
            case "苏":
                for (char letter = 'A'; letter <= 'N'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                break;
            case "蒙":
            case "赣":
                for (char letter = 'A'; letter <= 'M'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                break;
            case "藏":
            case "贵":
                for (char letter = 'A'; letter <= 'J'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                break;
            case "豫":
                for (char letter = 'A'; letter <= 'U'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                letterList.remove("O");
                break;
            case "陕":
                for (char letter = 'A'; letter <= 'K'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                // Appended letters such as V here and Y below skip the letters in between, so the
                // indices do not follow alphabet positions.
                letterList.add("V");
                break;
            case "鲁":
                for (char letter = 'A'; letter <= 'V'; letter++) {
                    letterList.add(String.valueOf(letter));
                }
                letterList.remove("I");
                letterList.remove("O");
                letterList.add("Y");
                break;
        }
        return letterList;
    }

    @Override
    public int indexOfLetter(int provinceIndex, Object letter) {
        if (letter == null) {
            return -1;
        }
        // Calling getLetters gives the same -1 fallback and the same bounds rule. Example:
        // province index 0 (京) with "Y" returns 12, and "I" returns -1.
        List<String> letterList = getLetters(provinceIndex);
        for (int i = 0, n = letterList.size(); i < n; i++) {
            if (letterList.get(i).equals(letter.toString())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getDefaultIndex(int provinceIndex, int letterIndex, Object secondIndex) {
        // The arguments are ignored, so every column starts at its first item.
        return 0;
    }

    @Override
    public boolean isCyclic() {
        return false;
    }

}
