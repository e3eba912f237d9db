package models;

import java.io.Serializable;

/**
 * One status row: its status id, text, favourite flag (1 = favourite) and category id.
 * Serializable, as lists of it travel in Intent extras.
 */
public class FavoriteItem implements Serializable {
    private int id;
    private String text;
    private int favorite;
    private int catId;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getFavorite() {
        return this.favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getCatId() {
        return this.catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }
}
