/*
 * Converts between lyrics time stamps and milliseconds.
 */
package lyrics.util;

public class TimeUtils {

    /**
     * 解析时间
     * @param value  时间字符串
     * @return 时间 毫秒
     */
    public static int parseTime(String value){
        // Both separators become @, so "01:02.34" splits into 01, 02 and 34 and gives 62000 + 340
        // = 62340. A three-digit fraction counts as milliseconds, and two parts give whole seconds
        // only.
        value = value.replace(":",".");
        value = value.replace(".","@");

        String[] texts = value.split("@");
        if(texts.length == 3){

            int timer = Integer.parseInt(texts[0]) * 60 +
                    Integer.parseInt(texts[1]);
            timer *= 1000;


            if(texts[2].length() == 3){
                timer += Integer.parseInt(texts[2]);
            }else {
                timer += Integer.parseInt(texts[2]) * 10;
            }

            return timer;
        }else if(texts.length == 2){
            int timer = Integer.parseInt(texts[0]) * 60 +
                    Integer.parseInt(texts[1]);
            timer *= 1000;

            return timer;
        }


        // Any other part count gives 0, and non-numeric parts throw NumberFormatException.
        return 0;
    }

    /**
     * 格式化为时间字符串
     * @param timer 毫秒
     * @return 返回格式化后的字符串
     */
    public static String formatTime(int timer){
        // The first field holds whole minutes mod 60 and the second holds seconds; for example,
        // 62340 gives "01:02".
        timer = timer / 1000;
        int hour = timer / 60;
        int minute = timer % 60;
        return String.format("%02d:%02d",hour % 60,minute);
    }
}
