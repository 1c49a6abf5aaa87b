/*
 * Three constants, NONE, LEFT and RIGHT, with no data or behaviour.
 */
package com.mivorio.dev532368.app502974;

enum Side {
	NONE, LEFT, RIGHT;
}
