/*
 * Page cursor: current page number and items per page, both settable.
 */
package com.jalrara.baselibs.bean;

public interface Pageable {

    int getCurrent();

    void setCurrent(int page);

    int getSize();

    void setSize(int numsPerPage);

}
