/*
 * Binds a ProjectionResolver; invoke casts its argument to ProjectionResolver.Key and returns
 * ProjectionResolver.resolve of resolver and key.
 */
package type.adapters;

import functions.Function1;

class ProjectionInvoker implements Function1 {
    private final ProjectionResolver owner;
    public ProjectionInvoker(ProjectionResolver owner) { this.owner = owner; }
    @Override public Object invoke(Object arg0) { return ProjectionResolver.resolve(owner, (ProjectionResolver.Key) arg0); }
}
