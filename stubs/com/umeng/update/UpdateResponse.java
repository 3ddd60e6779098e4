/*
 * Stand-in for Umeng update's UpdateResponse (com.umeng.update.UpdateResponse), an outside service
 * that no registry serves here: the sizes of an available update.
 */
package com.umeng.update;

public class UpdateResponse {

    public String target_size;
    public String size;
}
