/* Stand-in for the game's native library libcocos2dcpp.so (the Cocos2d-x engine and the C++ game,
 * not in this project). bobworld loads it at class load; this one only makes that load succeed. */
int cocos2dcpp_stand_in(void) { return 0; }
