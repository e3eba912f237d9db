/*
 * Mutable holder pairing an id with a drawable resource id; FrameListActivity fills both fields
 * with the same resource id for each frame.
 */
package favorites;

/**
 * One frame: its id and its drawable resource id.
 */
public class FavoriteMedia {
    private int id;
    private int imageId;

    public FavoriteMedia(int id, int imageId) {
        this.id = id;
        this.imageId = imageId;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImageId() {
        return this.imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
