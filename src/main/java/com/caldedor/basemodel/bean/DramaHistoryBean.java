/*
 * Holds a total count and a list of entries as public fields.
 */
package com.caldedor.basemodel.bean;

import java.util.List;

public class DramaHistoryBean {

    public int total;
    public List<DramaHistoryListBean> list;

}
