/*
 * Stores in one field, visitors, either a HashSet (no-argument constructor) or the object given to
 * the one-argument constructor. Each method casts the field to the type it needs, so an instance
 * serves only one of the two uses.
 */
package platform.info;

import com.google.firebase.database.core.m_2;
import com.google.firebase.database.core.utilities.Tree;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class VisitorRegistry implements Tree.TreeVisitor {
    public static volatile VisitorRegistry sharedInstance;
    public final Object visitors;

    public VisitorRegistry() {
        visitors = new HashSet();
    }

    /** A visitor for tree visits, which hands each visited tree to repo. */
    public VisitorRegistry(m_2 repo) {
        visitors = repo;
    }

    public final Set getVisitors() {
        // Works only on instances holding the HashSet. It locks on the set and returns an
        // unmodifiable view, so callers cannot change it but do see later additions.
        synchronized ((Set)this.visitors) {
            return Collections.unmodifiableSet(((Set)this.visitors));
        }
    }

    /**
     * Works only on instances from the one-argument constructor, since visitors is cast here.
     */
    @Override
    public final void visitTree(Tree tree) {
        ((m_2)this.visitors).l(tree);
    }
}
