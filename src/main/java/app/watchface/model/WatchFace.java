/*
 * Holds the listing data for one watch face in twelve public, nullable fields: eleven strings and
 * an Integer download count. The mask constructor picks, bit by bit, which arguments to keep, and
 * the no-argument constructor uses it to leave every field null. equals, hashCode and toString all
 * walk the same twelve fields in constructor order, so instances with equal field values are
 * equal, share a hash and print alike. The fields are mutable and read live, so changing one on an
 * object held in a hash set, or used as a map key, changes its hash.
 */
package app.watchface.model;

import kotlin.jvm.internal.Intrinsics;

public final class WatchFace {
    public String author;
    public String background;
    public String category;
    /**
     * The only non-String field; it is boxed so it can be null like the rest.
     */
    public Integer downloads;
    public String image;
    public String language;
    public String specification;
    public String tag;
    public String timeformat;
    public String title;
    public String type;
    public String url;

    public WatchFace() {
        // 4095 = 2^12 - 1 sets all twelve mask bits, so every field is left null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
    }

    // A set mask bit leaves its field at the default, null; a cleared bit takes the argument.
    public WatchFace(String title, String url, String image, String specification, Integer downloads, String timeformat, String type, String background, String language, String tag, String author, String category, int mask) {
        // Bits follow parameter order, from title at 1 to category at 2048. Example: mask 2050 =
        // 2048 + 2 nulls category and url and keeps the other ten arguments; mask 0 keeps all
        // twelve.
        int titleBit = mask & 1;
        int urlBit = mask & 2;
        int imageBit = mask & 4;
        int specificationBit = mask & 8;
        int downloadsBit = mask & 16;
        int timeformatBit = mask & 32;
        int typeBit = mask & 64;
        int backgroundBit = mask & 128;
        int languageBit = mask & 256;
        int tagBit = mask & 512;
        int authorBit = mask & 1024;
        int categoryBit = mask & 2048;
        this.title = titleBit != 0 ? null : title;
        this.url = urlBit != 0 ? null : url;
        this.image = imageBit != 0 ? null : image;
        this.specification = specificationBit != 0 ? null : specification;
        this.downloads = downloadsBit != 0 ? null : downloads;
        this.timeformat = timeformatBit != 0 ? null : timeformat;
        this.type = typeBit != 0 ? null : type;
        this.background = backgroundBit != 0 ? null : background;
        this.language = languageBit != 0 ? null : language;
        this.tag = tagBit != 0 ? null : tag;
        this.author = authorBit != 0 ? null : author;
        this.category = categoryBit != 0 ? null : category;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The same reference is equal at once; any object that is not a WatchFace, null included,
        // is unequal.
        if (this != obj) {
            if (obj instanceof WatchFace) {
                WatchFace watchFace = (WatchFace) obj;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so
                // every field, downloads included, compares by value.
                if (Intrinsics.areEqual(this.title, watchFace.title) && Intrinsics.areEqual(this.url, watchFace.url) && Intrinsics.areEqual(this.image, watchFace.image) && Intrinsics.areEqual(this.specification, watchFace.specification) && Intrinsics.areEqual(this.downloads, watchFace.downloads) && Intrinsics.areEqual(this.timeformat, watchFace.timeformat) && Intrinsics.areEqual(this.type, watchFace.type) && Intrinsics.areEqual(this.background, watchFace.background) && Intrinsics.areEqual(this.language, watchFace.language) && Intrinsics.areEqual(this.tag, watchFace.tag) && Intrinsics.areEqual(this.author, watchFace.author) && Intrinsics.areEqual(this.category, watchFace.category)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String title = this.title;
        int i = 0;
        // Each field's hash, or 0 for null, is added and the running total is multiplied by 31. It
        // uses the same fields as equals, so equal objects hash alike.
        int withTitle = (title != null ? title.hashCode() : 0) * 31;
        String url = this.url;
        int withUrl = (withTitle + (url != null ? url.hashCode() : 0)) * 31;
        String image = this.image;
        int withImage = (withUrl + (image != null ? image.hashCode() : 0)) * 31;
        String specification = this.specification;
        int withSpecification = (withImage + (specification != null ? specification.hashCode() : 0)) * 31;
        Integer downloads = this.downloads;
        int withDownloads = (withSpecification + (downloads != null ? downloads.hashCode() : 0)) * 31;
        String timeformat = this.timeformat;
        int withTimeformat = (withDownloads + (timeformat != null ? timeformat.hashCode() : 0)) * 31;
        String type = this.type;
        int withType = (withTimeformat + (type != null ? type.hashCode() : 0)) * 31;
        String background = this.background;
        int withBackground = (withType + (background != null ? background.hashCode() : 0)) * 31;
        String language = this.language;
        int withLanguage = (withBackground + (language != null ? language.hashCode() : 0)) * 31;
        String tag = this.tag;
        int withTag = (withLanguage + (tag != null ? tag.hashCode() : 0)) * 31;
        String author = this.author;
        int withAuthor = (withTag + (author != null ? author.hashCode() : 0)) * 31;
        String category = this.category;
        // category is added last with no multiply after it. For an all-null WatchFace every step
        // is (0 + 0) * 31, so the hash is 0.
        if (category != null) {
            i = category.hashCode();
        }
        return withAuthor + i;
    }

    @Override // java.lang.Object
    public String toString() {
        // Fields print in constructor order, with null shown as "null"; new WatchFace() gives
        // watchFace(title=null, url=null, ..., category=null).
        StringBuilder builder = new StringBuilder("watchFace(title=");
        builder.append(this.title);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", specification=");
        builder.append(this.specification);
        builder.append(", downloads=");
        builder.append(this.downloads);
        builder.append(", timeformat=");
        builder.append(this.timeformat);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", background=");
        builder.append(this.background);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(", author=");
        builder.append(this.author);
        builder.append(", category=");
        return builder.append(this.category).append(")").toString();
    }
}
