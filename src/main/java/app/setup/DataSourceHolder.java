/*
 * Declares a single getter through which implementers expose their DataSource.
 */
package app.setup;

import data.DataSource;

public interface DataSourceHolder {
    public abstract DataSource getSource();
}
