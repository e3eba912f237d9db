package models;

import java.io.Serializable;

/**
 * One online image: its id and image address. Serializable, as lists of it travel in Intent
 * extras.
 */
public class CategoryItem implements Serializable {
    private String id;
    private String imageUrl;

    public CategoryItem(String id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
