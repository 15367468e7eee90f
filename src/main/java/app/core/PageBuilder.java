/*
 * Holds a drawer page's host, drawer, open and enabled flags, state, density, locals, sequence
 * holder and flags, plus a content callback. submit copies the given nodes, puts a new Placeholder
 * at the front, has the host's composer build a root node from the result, and passes that root to
 * the callback.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class PageBuilder
{
  public final Host host;

  public final Drawer drawer;

  public final RootNode rootNode;

  public final boolean isOpen;

  public final boolean isEnabled;

  public final State state;

  public final Density density;

  public final Locals locals;

  public final IntHolder sequence;

  public final Composition composition;

  public final UnaryFunction content;

  public final int flags;

  public PageBuilder( 
    Host host,
    Drawer drawer,
    RootNode rootNode,
    boolean isOpen,
    boolean isEnabled,
    State state,
    Density density,
    Locals locals,
    IntHolder sequence,
    ContentCallback content,
    int flags
  )
  {
    this.host = host;
    this.drawer = drawer;
    this.rootNode = rootNode;
    this.isOpen = isOpen;
    this.isEnabled = isEnabled;
    this.state = state;
    this.density = density;
    this.locals = locals;
    this.sequence = sequence;
    // Composition is not a constructor argument; every builder uses the default one.
    composition = Compositions.defaultComposition;
    this.content = content;
    this.flags = flags;
  }

  public final void submit( List nodes )
  {
    Composer composer = host.composer;
    final ArrayList items = Lists.copyOf(nodes);
    // The placeholder always sits at index 0, so two nodes give three items.
    items.add( 0, new Placeholder() );
    RootNode rootNode = composer.build( items );
    content.invoke( rootNode );
  }
}
