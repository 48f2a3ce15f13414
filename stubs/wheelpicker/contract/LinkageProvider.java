// Stand-in for WheelPicker's LinkageProvider (com.github.gzuliyujiang), under the name and member
// names the app gives it: the data of a linked wheel, whose second level depends on the first and
// whose third on both.
package contract;

import java.util.List;

public interface LinkageProvider {
    boolean isLinked();

    List<?> getLinkedItems(int firstIndex, int secondIndex);

    int indexOfProvince(Object first);

    List<?> getProvinces();

    List<?> getLetters(int firstIndex);

    int indexOfLetter(int firstIndex, Object second);

    int getDefaultIndex(int firstIndex, int secondIndex, Object third);

    boolean isCyclic();
}
