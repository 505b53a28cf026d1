/*
 * Serializable record of a named, noted span between two long times.
 */
package com.pribelio.juangker.model;

import java.io.Serializable;

public class ClipRange implements Serializable {

    public String name;
    public String note;

    public long startTime;
    public long endTime;

}
