/*
 * Maps one row of the local regions table: a region's id, its name and the id of its parent
 * region, which RegionsModel follows upward to build a province, city and district chain.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "regions")
public class RegionsBean implements Serializable {
    @Column(name = "name")
    private String name;
    /**
     * The key comes from the server and is not generated, so saveOrUpdate replaces a row with the
     * same id instead of adding a second one.
     */
    @Column(name = "id", isId = true, autoGen = false, property = "NOT NULL")
    private String id;
    /**
     * This is empty for a top-level region. getRegionById then returns null and the upward walk
     * stops there.
     */
    @Column(name = "parentId")
    private String parentId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
