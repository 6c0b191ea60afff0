/*
 * Parses tile JSON with Gson and checks which image URLs a TileListItem gives to tiles. A tile
 * with a content document id uses its own img and imgLandscapeUrl. Other tiles fall through to the
 * image file's thumbnail, then its full image, then the landscape image. They use img when there
 * is no image file at all.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class TileListItemTest {

    private static TileListItem tile(String json) {
        return new Gson().fromJson(json, TileListItem.class);
    }

    @Test
    public void aContentDocumentTileShowsItsOwnImage() {
        TileListItem item = tile("{\"img\":\"doc.png\",\"contentDocumentid\":\"069x\",\"imgLandscapeUrl\":\"doc-wide.png\","
                + "\"imageFile\":{\"imgTHUMB240BY180URL\":\"thumb.png\"}}");
        // The image file's thumbnail is present but not used, because the content document id
        // makes the tile's own image win.
        assertEquals("doc.png", item.getImgUrlForTiles());
        assertEquals("doc-wide.png", item.getImgLandscapeUrlForTiles());
    }

    @Test
    public void otherTilesPreferTheFilesThumbnailThenItsFullImageThenTheLandscapeImage() {
        assertEquals("thumb.png", tile("{\"img\":\"i.png\",\"imageFile\":{\"imgTHUMB240BY180URL\":\"thumb.png\",\"imgFullURL\":\"full.png\"}}").getImgUrlForTiles());
        assertEquals("full.png", tile("{\"img\":\"i.png\",\"imageFile\":{\"imgFullURL\":\"full.png\"}}").getImgUrlForTiles());
        // The empty imageFile object still counts as an image file, so the lookup reaches
        // imgLandscape instead of img, unlike the case below with no imageFile.
        assertEquals("wide.png", tile("{\"img\":\"i.png\",\"imgLandscape\":\"wide.png\",\"imageFile\":{}}").getImgUrlForTiles());
        // without an image file the tile's own image is used
        assertEquals("i.png", tile("{\"img\":\"i.png\",\"imgLandscape\":\"wide.png\"}").getImgUrlForTiles());
        assertEquals("wide.png", tile("{\"img\":\"i.png\",\"imgLandscape\":\"wide.png\"}").getImgLandscapeUrlForTiles());
    }
}
