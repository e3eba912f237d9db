package models;

/**
 * One titled image row: its id, title and image address.
 */
public class MediaItem {
    private String id;
    private String title;
    private String image;

    public MediaItem(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImage() {
        return this.image;
    }
}
