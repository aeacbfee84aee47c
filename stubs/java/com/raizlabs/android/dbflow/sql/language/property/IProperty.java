// Stand-in for DBFlow, written for this project: a column that a query can name.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The column as it is written in SQL, e.g. `id`.
     */
    String getQuery();
}
