/** Stand-in host: the loaders and game actions that run the mods without the game (see README). */
package standin;
