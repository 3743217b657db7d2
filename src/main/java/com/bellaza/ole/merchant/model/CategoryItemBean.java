/*
 * Node of a category tree. It holds id and name pairs, a selected flag that the category list
 * reads for highlighting, and optional child categories.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class CategoryItemBean implements Serializable {
    private boolean selected;
    private String categoryId;
    private String id;
    private String categoryName;
    private String name;
    /**
     * Uses the same type as its parent, so categories can nest; null unless populated.
     */
    private List<CategoryItemBean> childCategories;

    public CategoryItemBean() {
    }

    /**
     * Writes the id into both categoryId and id, and the name into both categoryName and name, so
     * a built item answers the same through either getter. childCategories stays null.
     */
    public CategoryItemBean(String categoryId, String categoryName, boolean selected) {
        this.categoryId = categoryId;
        this.id = categoryId;
        this.categoryName = categoryName;
        this.name = categoryName;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getName() {
        return name;
    }

    public List<CategoryItemBean> getChildCategories() {
        return childCategories;
    }
}
