/*
 * Room keeps an ImgFile in a single text column as Gson JSON, and a null passes through as null in
 * both directions.
 */
package list;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.oblalin.aurora.commons.model.site.ImgFile;

/** Room converter that stores an ImgFile as its JSON text. */
public class ListUtils {
    /**
     * Both converters share this one Gson instance.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromImgFile(ImgFile imgFile) {
        return imgFile == null ? null : GSON.toJson(imgFile);
    }

    @TypeConverter
    public static ImgFile toImgFile(String json) {
        return json == null ? null : GSON.fromJson(json, ImgFile.class);
    }
}
