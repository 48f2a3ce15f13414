package com.lannevel.porostwo.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * One animation resource of the gift resource list (AppRecourseInfo.animResourceList): its zip
 * url, its type ("lottie", "pag", "svga" ...) and its name. Two entries are equal when all three
 * are, so GiftUtil can drop repeated entries before preloading.
 */
public class GiftRes implements Serializable {
    private String url;
    private String type;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GiftRes)) return false;
        GiftRes other = (GiftRes) o;
        return Objects.equals(url, other.url) && Objects.equals(type, other.type)
                && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, type, name);
    }
}
