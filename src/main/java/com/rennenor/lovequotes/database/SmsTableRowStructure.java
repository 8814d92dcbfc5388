/*
 * Carries one message row as Strings plus its database index, filled field by field through the
 * setters and read back through the getters. Text defaults to empty, isCategoryFiltered to "false"
 * and dbIndex to -1 until set. Because the class is Serializable, all these fields are written
 * when an instance is serialized.
 */
package com.rennenor.lovequotes.database;

import java.io.Serializable;

public final class SmsTableRowStructure implements Serializable {
    String message_id = "";
    String category_id = "";
    String category_name = "";
    String content = "";
    /**
     * rating is set by setRatings and has no getter here; like the other fields, it can be read
     * directly from within the package.
     */
    String rating = "";
    String version = "";
    String visible = "";
    /**
     * Defaults to "" rather than "false", so getisFavorite returns "" until setisFavorite runs.
     */
    String isFavorite = "";    
    String isCategoryFiltered = "false";
    
    /**
     * Stays -1 until setdbIndex stores the row's database index, which getdbIndex returns.
     */
    int dbIndex = -1;
    
    public String getCategoryName()
    {
        return category_name;
    }
    
    public String getContent()
    {
        return content;
    }
    
    public String getMessageId()
    {
        return message_id;
    }
    
    public String getVersion()
    {
        return version;
    }
            
    public int getdbIndex()
    {
        return dbIndex;
    }
        
    public String getisFavorite()
    {
        return isFavorite;
    }
                
    
    public void setCategoryId(String category_id)
    {
        this.category_id = category_id;
    }
    
    public void setCategoryName(String category_name)
    {
        this.category_name = category_name;
    }
    
    public void setContent(String content)
    {
        this.content = content;
    }
    
    public void setMessageId(String message_id)
    {
        this.message_id = message_id;
    }
    
    public void setRatings(String rating)
    {
        this.rating = rating;
    }
    
    public void setVersion(String version)
    {
        this.version = version;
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
    
    public void setisFavorite(String isFavorite)
    {
        this.isFavorite = isFavorite;
    }
}
