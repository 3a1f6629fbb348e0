/*
 * Maps a version XML element through Simple XML into a version code, a url, a maintenance flag and
 * comment settings. When an element is missing, maintenance stays false, comments stay enabled and
 * the strings stay empty.
 */
package com.pridevia.news.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "version", strict = false)
public class Version {

    @Element(name = "code", required = false)
    public String code = "";

    @Element(name = "url", required = false)
    public String url = "";

    @Element(name = "maintenance", required = false)
    public boolean maintenance = false;

    @Element(name = "enable_comments", required = false)
    public boolean enable_comments = true;

    @Element(name = "disable_comments_text", required = false)
    public String disable_comments_text = "";

}
