package content;

import com.oblalin.aurora.zeus.model.ApiResult;

/**
 * Reply to an open-content request, with the id of the content the screen should open.
 */
public final class OpenContentResult extends ApiResult {
    private String idToOpen;

    public String getIdToOpen() {
        return idToOpen;
    }

    public void setIdToOpen(String idToOpen) {
        this.idToOpen = idToOpen;
    }
}
