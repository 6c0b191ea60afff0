// Stand-in for the Pendo SDK's YouTube player: shows the video's link (no player, no network).
package sdk.pendo.io.views.custom.videoplayer;

import android.content.Context;
import android.widget.TextView;

public class PendoYoutubePlayer extends TextView {

    private String videoId;

    public PendoYoutubePlayer(Context context) {
        super(context);
    }

    public String getVideoId() {
        return videoId;
    }

    public static void loadVideo(PendoYoutubePlayer player, String videoId) {
        player.videoId = videoId;
        player.setText("https://www.youtube.com/watch?v=" + videoId);
    }
}
