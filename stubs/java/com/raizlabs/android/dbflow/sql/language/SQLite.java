// Stand-in for DBFlow, written for this project: where SELECT and DELETE queries start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class SQLite {

    /**
     * No properties selects every column.
     */
    public static Select select(IProperty... properties) {
        if (properties.length == 0) {
            return new Select("*");
        }
        List<String> columns = new ArrayList<>();
        for (IProperty property : properties) {
            columns.add(property.getQuery());
        }
        return new Select(String.join(",", columns));
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select("COUNT(*)");
    }

    public static Delete delete() {
        return new Delete();
    }
}
