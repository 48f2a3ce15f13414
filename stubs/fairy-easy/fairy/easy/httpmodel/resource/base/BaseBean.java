// Stand-in for HttpModel's serializable bean base (fairy.easy.httpmodel), which the float room's
// FloatMessage extends; a network diagnosis library no registry serves.
package fairy.easy.httpmodel.resource.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
