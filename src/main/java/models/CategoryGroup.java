package models;

import java.util.ArrayList;

import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;

/**
 * One status group: its id, name, the category table and status table that hold it in
 * dpstatus.db, and the number of its categories.
 */
public class CategoryGroup {
    private int id;
    private String name;
    private String tableName;
    private String statusTableName;
    private int categoryCount;

    CategoryGroup(int id, String name, String tableName, String statusTableName) {
        this.id = id;
        this.name = name;
        this.tableName = tableName;
        this.statusTableName = statusTableName;
    }

    /**
     * The status groups, in list order, each with its category count read from the database. The
     * database must be prepared first.
     */
    public static ArrayList<CategoryGroup> loadGroups(DpStatusDatabase database) {
        ArrayList<CategoryGroup> groups = new ArrayList<CategoryGroup>();
        groups.add(new CategoryGroup(1, "Love", "love_categories", "love_statuses"));
        groups.add(new CategoryGroup(2, "Life", "life_categories", "life_statuses"));
        for (CategoryGroup group : groups) {
            group.categoryCount = database.getCategories(group.tableName, group.statusTableName).size();
        }
        return groups;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getTableName() {
        return this.tableName;
    }

    public String getStatusTableName() {
        return this.statusTableName;
    }

    public int getCategoryCount() {
        return this.categoryCount;
    }
}
