// Stand-in for HttpModel's default model settings (fairy.easy.httpmodel), under the name the app
// gives them; a network diagnosis library no registry serves.
package fairy.easy.httpmodel.model;

public class OooO0OO_2 {
}
