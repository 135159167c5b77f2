/*
 * Represents the wildcard type node, printed as "*", through one shared instance. It dispatches to
 * visitWildcard and reports itself as not concrete.
 */
package app.core;

public class WildcardSingleton extends TypeNode {
    static final WildcardSingleton INSTANCE = new WildcardSingleton();

    private WildcardSingleton() {
    }

    @Override
    public String toString() {
        return "*";
    }

    @Override
    public void accept(TypeNodeVisitor visitor) {
        visitor.visitWildcard(this);
    }

    @Override
    public boolean isConcrete() {
        return false;
    }
}
