package config.model;

/**
 * String fields start empty, not null, and numbers at zero; Cloneable allows Object's shallow
 * field copy, with clone() left protected.
 */
public final class ConfigRecord implements Cloneable {
    public String name = "";
    public String key = "";
    public String icon = "";
    public String url = "";
    public String desc = "";
    public String author = "";
    public String channel = "";
    public String version = "";
    public String token = "";
    public int priority = 0;
    public String path = "";

    public long size = 0;
    public int count = 0;
    public boolean enabled = false;

    public String category = "";
    public String label = "";
    public String region = "";

    public long timestamp = 0;
    public int level = 0;
}
