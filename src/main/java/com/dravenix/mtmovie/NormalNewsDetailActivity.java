/*
 * Defines no members of its own; all behaviour comes from AbstactDetailActivity.
 */
package com.dravenix.mtmovie;

public class NormalNewsDetailActivity extends AbstactDetailActivity {
}
