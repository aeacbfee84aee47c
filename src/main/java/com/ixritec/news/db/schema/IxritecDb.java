/*
 * Database name and schema version constants shared within the schema package.
 */
package com.ixritec.news.db.schema;

public class IxritecDb {
    static final String NAME = "Ixritec";
    static final int VERSION = 5;
}
