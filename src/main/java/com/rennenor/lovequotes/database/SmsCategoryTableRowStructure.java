/*
 * Holds one category row read from SmsCategoryTable, with every column as a String and the _id in
 * dbIndex. Defaults mark a row that has not been filled: empty text, the three flags at "false"
 * and dbIndex at -1. Fields have package access, so classes in this package can read country,
 * isCountryFiltered and dbIndex directly even though they have no getters.
 */
package com.rennenor.lovequotes.database;

import java.io.Serializable;

public final class SmsCategoryTableRowStructure implements Serializable {
    String category_id = "";
    String category_name = "";
    String category_icon = "";
    String category_json = ""; 
    String country = ""; 
    /**
     * Flags keep the same "true"/"false" text stored in the table and are not parsed to booleans.
     */
    String isCategoryFiltered = "false";
    String isNewCategory = "false";
    /**
     * visible starts empty rather than "false"; the table readers overwrite it from the column.
     */
    String visible = "";
    String isCountryFiltered = "false";
    
    /**
     * Stays -1 until setdbIndex copies the row's _id from the cursor.
     */
    int dbIndex = -1;
    

    public String getCategoryIcon()
    {
        return category_icon;
    }
    
    public String getCategoryId()
    {
        return category_id;
    }
        
    public String getCategoryJson()
    {
        return category_json;
    }
        
    public String getCategoryName()
    {
        return category_name;
    }
    
    
    public String getIsNewCategory()
    {
        return isNewCategory;
    }
    
    public String getVisible()
    {
        return visible;
    }
                    
    public String getisCategoryFiltered()
    {
        return isCategoryFiltered;
    }
        
    
    public void setCategoryCountry(String country)
    {
        this.country = country;
    }
    
    public void setCategoryIcon(String category_icon)
    {
        this.category_icon = category_icon;
    }
    
    public void setCategoryId(String category_id)
    {
        this.category_id = category_id;
    }
            
    public void setCategoryJson(String category_json)
    {
        this.category_json = category_json;
    }
        
    public void setCategoryName(String category_name)
    {
        this.category_name = category_name;
    }

       
    public void setIsCountryFiltered(String isCountryFiltered)
    {
        this.isCountryFiltered = isCountryFiltered;
    }
    
    public void setIsNewCategory(String isNewCategory)
    {
        this.isNewCategory = isNewCategory;
    }
    
    public void setVisible(String visible)
    {
        this.visible = visible;
    }
    
    public void setdbIndex(int dbIndex)
    {
        this.dbIndex = dbIndex;
    }
    
    
    public void setisCategoryFiltered(String isCategoryFiltered)
    {
        this.isCategoryFiltered = isCategoryFiltered;
    }
        
}
