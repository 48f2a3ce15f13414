/*
 * Chooses an EncodingDetector for a lyrics file by its extension. A static block fills the
 * detector list in a fixed order when the class loads, and it also builds a separate list of
 * CharsetConfig formats. findReaderForFile reduces a File to its name, and findReaderForName asks
 * each detector in turn whether it accepts the extension.
 */
package lyrics.util;

import java.io.File;
import java.util.ArrayList;

import lyrics.bom.BomConfig;
import lyrics.bom.BomDetector;

import text.charset.EncodingDetector;

import lyrics.utf16.Utf16Detector;
import lyrics.utf16.Utf16Config;

import lyrics.gb.GbDetector;
import text.charset.gb.Gb2312Config;

import lyrics.mime.MimeTypeHelper;
import lyrics.mime.NimNotification;

import lyrics.action.Analytics;
import lyrics.action.ActionResult;

import lyrics.format.LyricsFormatDetector;
import lyrics.format.LyricsFormat;

import text.charset.CharsetConfig;

public class LyricsReaders {

    private static ArrayList<EncodingDetector> readers = new ArrayList<>();
    private static ArrayList<CharsetConfig> formats ;

    static {

        readers.add(new BomDetector());
        readers.add(new GbDetector());
        readers.add(new Utf16Detector());
        readers.add(new LyricsFormatDetector());
        readers.add(new MimeTypeHelper());
        readers.add(new ActionResult());


        formats = new ArrayList<>();
        formats.add(new BomConfig());
        formats.add(new Gb2312Config());
        formats.add(new Utf16Config());
        formats.add(new LyricsFormat());
        formats.add(new NimNotification());
        formats.add(new Analytics());

    }

    public static EncodingDetector findReaderForFile(File file){
        // getName drops the directory part, so dots in folder names do not affect the extension.
        return findReaderForName(file.getName());
    }


    public static EncodingDetector findReaderForName(String name){
        String ext = FileNameUtils.getExtension(name);
        // The first detector whose acceptsName matches wins, so list order settles which detector
        // is chosen when several claim the same extension. Null means no detector matched.
        for (EncodingDetector reader : readers) {
            if(reader.acceptsName(ext)){
                return reader;
            }
        }
        return null;
    }

}
