// Stand-in for HttpModel's HttpType (fairy.easy.httpmodel), a network diagnosis library no
// registry serves: the kinds of check a diagnosis runs, each with the key its result goes under.
package fairy.easy.httpmodel.resource;

public enum HttpType {
    NET("Net"),
    HTTP("Http"),
    NSLOOKUP("NsLookup");

    private final String name;

    HttpType(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
