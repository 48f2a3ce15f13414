// Stand-in for HttpModel's HttpNormalUrlLoader (fairy.easy.httpmodel), the default model loader the
// app hands the diagnosis; a network diagnosis library no registry serves.
package fairy.easy.httpmodel.model;

public class HttpNormalUrlLoader {
}
