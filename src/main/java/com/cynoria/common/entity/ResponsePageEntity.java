/*
 * One page of results: the items, plus a finish flag that defaults to false until it is set.
 */
package com.cynoria.common.entity;

import java.util.List;

public class ResponsePageEntity<T> {

    private List<T> data;
    private boolean finish;

    public List<T> getData() {
        return data;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
