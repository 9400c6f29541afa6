/*
 * Holds one file record as four plain fields with getters and setters: an id, a tracker id, a file
 * name and a c_date string. It is Serializable, and HealthReport keeps a list of these under its
 * files key.
 */
package com.briretor.model;

import java.io.Serializable;

public class FileModel implements Serializable {

    private Integer id;
    private Integer tracker_id;
    private String file_name;
    private String c_date;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTracker_id() {
        return tracker_id;
    }

    public void setTracker_id(Integer tracker_id) {
        this.tracker_id = tracker_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getC_date() {
        return c_date;
    }

    public void setC_date(String c_date) {
        this.c_date = c_date;
    }

}
