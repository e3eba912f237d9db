package models;

/**
 * One status category: its id, name and the number of statuses counted for it.
 */
public class Category {
    private int id;
    private String name;
    private int count;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
