/*
 * Stand-in for the game's native library megjb, which CmgameApplication loads: it only has to
 * load, since no Java code here calls into it.
 */
int megjb_loaded(void)
{
	return 1;
}
