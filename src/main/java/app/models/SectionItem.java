/*
 * Pairs a section title with a content type item, both null initially.
 */
package app.models;

import app.content7.ContentType;

public final class SectionItem {
    public String title;
    public ContentType item;
}
