/*
 * Detail screen that adds nothing to AbstactDetailActivity's behavior.
 */
package com.dravenix.mtmovie;

public class RelatedWorksActivity extends AbstactDetailActivity {
}
