/*
 * Evaluates a fixed, straight-line boolean circuit in place over the numbered words of a BitState:
 * each step combines one or two words with AND, OR, XOR and NOT and writes the result back into a
 * word. All operators are bitwise, so each bit position is computed independently, and a word
 * holding many bits runs that many copies of the circuit side by side. The order of the steps is
 * the whole program: many words are first read as inputs and later overwritten as scratch or as
 * results, and a step moved across such an overwrite would read a different value. The constructor
 * stores the caller's BitState and transform is the only method that changes it, so callers read
 * results back from that same state object after a call.
 */
package unnamed;

/**
 * Runs one fixed boolean circuit of AND, OR, NOT and XOR steps over the words
 * of a shared {@link BitState}. The byte arrays passed in are not touched.
 */
final class KeccakRoundFunction implements ByteTransform {
  /** The state words the circuit reads and updates. */
  private final BitState state;

  /**
   * Creates the function over the given state.
   *
   * @param state – the state of the function.
   */
  KeccakRoundFunction(final BitState state) {
    // The reference is kept as given, with no copy, so every call to transform writes straight into
    // the caller's BitState and other holders of it see the new words. A null state is not
    // rejected here; the first word access in transform would then throw a NullPointerException.
    this.state = state;
  }

  /**
   * Runs the circuit once. It has no loops or branches, so its work is fixed and no word value can
   * make it fail once a state is set. Many words are written and read again within the same call,
   * so the result depends on the exact order of the steps below. A second call starts from the
   * words the first call left behind, including updated input words such as word31 and word61, so
   * it does not simply repeat the first result.
   */
  @Override
  public final void transform(final byte[] input, final byte[] output) {
    // word166 first becomes word62 & ~(word133 ^ word166), so this XOR must run before the AND-NOT
    // on the next step. For one bit with word62 = 1, word133 = 1 and word166 = 0, the XOR gives 1,
    // its complement 0, and word166 ends 0; with word133 = 0 instead it would end 1.
    this.state.word166 = this.state.word133 ^ this.state.word166; 
    this.state.word166 = this.state.word62 & ~this.state.word166; 
    // This reads the incoming word98, which a later step reuses as scratch. The XORs from here
    // down to word150 form a chain in which each updated word feeds the next, so word84 takes in
    // word68 (already holding word164 and word96) together with the masked word166, and word150
    // then takes in that new word84.
    this.state.word96 = this.state.word98 ^ this.state.word96; 
    this.state.word164 = this.state.word96 ^ this.state.word164; 
    this.state.word68 = this.state.word164 ^ this.state.word68; 
    this.state.word166 = this.state.word68 ^ this.state.word166; 
    this.state.word84 = this.state.word166 ^ this.state.word84; 
    this.state.word150 = this.state.word84 ^ this.state.word150; 
    // word166 is reused as scratch from here on; its chained value survives only through what was
    // already folded into word84 and word150, so no later step can read it.
    this.state.word166 = this.state.word29 | this.state.word150; 
    // word68 is rebuilt from word37 and the updated word84; its chained value above was needed
    // only to feed word166.
    this.state.word68 = this.state.word37 ^ this.state.word84; 
    this.state.word151 = this.state.word68 ^ this.state.word151; 
    // The AND-NOT keeps word151's bit only where word29 is 0, so any bit with word29 = 1 is forced
    // to 0 whatever word68 and the incoming word151 gave.
    this.state.word151 = ~this.state.word29 & this.state.word151; 
    // Together with the XOR that follows, this yields word21 & ~word68: with word21 = 1 and word68
    // = 0 the OR is 1 and XOR with 0 keeps 1, while word68 = 1 makes the OR 1 and the XOR 0. The
    // OR with word29 comes after.
    this.state.word164 = this.state.word21 | this.state.word68; 
    this.state.word164 = this.state.word68 ^ this.state.word164; 
    this.state.word164 = this.state.word29 | this.state.word164; 
    // From here word96 holds word37 & ~word84, which is 1 only where word37 is 1 and word84 is 0.
    // The next several steps that read word96 rely on this value, so it must stay ahead of them.
    this.state.word96 = ~this.state.word84 & this.state.word37; 
    this.state.word133 = this.state.word96 | this.state.word84; 
    this.state.word133 = ~this.state.word21 & this.state.word133; 
    this.state.word133 = this.state.word84 ^ this.state.word133; 
    // word164 absorbs this word125 on the next step, and that must happen before word125 is
    // overwritten with word21 | word96 right after it.
    this.state.word125 = this.state.word96 ^ this.state.word125; 
    this.state.word164 = this.state.word125 ^ this.state.word164; 
    this.state.word125 = this.state.word21 | this.state.word96; 
    this.state.word125 = this.state.word84 ^ this.state.word125; 
    this.state.word125 = this.state.word29 & this.state.word125; 
    // word43 here is word96 & ~word21 XOR word68, and both word125 and word151 read it before
    // word43 is reused further down.
    this.state.word43 = this.state.word96 & ~this.state.word21; 
    this.state.word43 = this.state.word68 ^ this.state.word43; 
    // word68 changes meaning here, from word37 ^ word84 to word29 | word43; its old value was last
    // read by the XOR just above.
    this.state.word68 = this.state.word29 | this.state.word43; 
    this.state.word125 = this.state.word43 ^ this.state.word125; 
    this.state.word151 = this.state.word43 ^ this.state.word151; 
    // A bit of word151 survives only where word5 is 1 and the XOR of word43 into word151 left 0;
    // then word164 is folded in.
    this.state.word151 = this.state.word5 & ~this.state.word151; 
    this.state.word151 = this.state.word164 ^ this.state.word151; 
    // This step and the next both read the word151 just built, so the AND into word164 must come
    // first; once word121 is ORed into word151 the AND would see a changed operand. For a bit with
    // word121 = 1, word164 copies word151's bit and word151 becomes 1; with word121 = 0, word164
    // becomes 0 and word151 is unchanged.
    this.state.word164 = this.state.word121 & this.state.word151; 
    this.state.word151 = this.state.word121 | this.state.word151; 
    this.state.word43 = this.state.word37 | this.state.word84; 
    // word3 is computed fresh here without reading its incoming value, from word29, word43,
    // word150, word5 and word125; it is read again where the word166 result is split by word121.
    this.state.word3 = this.state.word29 | this.state.word43; 
    this.state.word3 = this.state.word150 ^ this.state.word3; 
    this.state.word3 = this.state.word5 & ~this.state.word3; 
    this.state.word3 = this.state.word125 ^ this.state.word3; 
    // word125's value from the steps above is used for the last time in the word3 XOR just before,
    // which is why it can be overwritten here.
    this.state.word125 = this.state.word43 ^ this.state.word21; 
    this.state.word68 = this.state.word125 ^ this.state.word68; 
    // The incoming word90 is read here, XORed with word43 and then masked by ~word29; it is
    // completed a few steps below with word5 and word68.
    this.state.word90 = this.state.word43 ^ this.state.word90; 
    this.state.word90 = ~this.state.word29 & this.state.word90; 
    // word43 is reused to hold word84 & ~word37; its earlier value word37 | word84 has already fed
    // word3, word125 and word90.
    this.state.word43 = ~this.state.word37 & this.state.word84; 
    this.state.word125 = ~this.state.word21 & this.state.word43; 
    this.state.word125 = this.state.word96 ^ this.state.word125; 
    this.state.word166 = this.state.word125 ^ this.state.word166; 
    this.state.word166 = this.state.word5 & this.state.word166; 
    // With word43 holding word84 & ~word37, this gives word84 & word37: for a bit with word84 = 1
    // and word37 = 1, word43 was 0, its complement 1, and the AND with word84 gives 1; with word37
    // = 0 the result is 0.
    this.state.word43 = ~this.state.word43 & this.state.word84; 
    this.state.word43 = this.state.word21 | this.state.word43; 
    this.state.word90 = this.state.word43 ^ this.state.word90; 
    this.state.word90 = this.state.word5 & this.state.word90; 
    this.state.word90 = this.state.word68 ^ this.state.word90; 
    // word164 reaches its final value on the next step by XOR with word62, which still holds its
    // incoming value here; every later read of word164 sees that final value.
    this.state.word164 = this.state.word90 ^ this.state.word164; 
    this.state.word164 = this.state.word62 ^ this.state.word164; 
    this.state.word151 = this.state.word90 ^ this.state.word151; 
    // word108 takes the XOR of its own value with word151 and is not touched again in this method;
    // from the next step on word151 is scratch again.
    this.state.word108 = this.state.word151 ^ this.state.word108; 
    // These steps give word133 ^ (word29 | (word21 & ~word84)), since word21 | word84 XOR word84
    // leaves word21 & ~word84; word133 is the value built earlier from word96, word84 and word21.
    this.state.word151 = this.state.word21 | this.state.word84; 
    this.state.word151 = this.state.word84 ^ this.state.word151; 
    this.state.word151 = this.state.word29 | this.state.word151; 
    this.state.word151 = this.state.word133 ^ this.state.word151; 
    this.state.word166 = this.state.word151 ^ this.state.word166; 
    // This step and the OR below both read the word166 just built, so the AND must run first. For
    // a bit with word121 = 0, word149 takes in word3 and word34 takes in word3 XOR word166; with
    // word121 = 1, word149 takes in word3 XOR word166 and word34 takes in NOT word3.
    this.state.word151 = this.state.word121 & this.state.word166; 
    this.state.word151 = this.state.word3 ^ this.state.word151; 
    this.state.word149 = this.state.word151 ^ this.state.word149; 
    this.state.word166 = this.state.word121 | this.state.word166; 
    this.state.word166 = this.state.word3 ^ this.state.word166; 
    this.state.word34 = this.state.word166 ^ this.state.word34; 
    // Here word98 stops holding the chained value from the top of the method and becomes scratch;
    // word128 is read on the next step before it is rebuilt.
    this.state.word98 = ~this.state.word8 & this.state.word98;
    this.state.word98 = this.state.word128 ^ this.state.word98;
    // word0 and word32 still hold their incoming values here, because both are first written much
    // further down, so word128 is their AND as passed in.
    this.state.word128 = this.state.word0 & this.state.word32;
    this.state.word165 = this.state.word128 ^ this.state.word165;
    this.state.word144 = this.state.word165 ^ this.state.word144;
    this.state.word144 = this.state.word24 & this.state.word144;
    this.state.word144 = this.state.word98 ^ this.state.word144;
    this.state.word144 = this.state.word62 & this.state.word144;
    this.state.word98 = ~this.state.word128 & this.state.word8;
    // This reads the incoming word57 before the next step reuses the word as scratch.
    this.state.word98 = this.state.word57 ^ this.state.word98;
    this.state.word57 = this.state.word128 & this.state.word8;
    // The incoming word86 is read here; the word is rebuilt later in this block from word55,
    // word49 and word63.
    this.state.word57 = this.state.word86 ^ this.state.word57;
    this.state.word57 = ~this.state.word57 & this.state.word24;
    this.state.word57 = this.state.word98 ^ this.state.word57;
    // word41 is updated once here and then drives four similar steps below, each masking another
    // word with word41 and then XORing in a further word; it keeps this value until it is updated
    // again near the end of the method.
    this.state.word92 = this.state.word57 ^ this.state.word92;
    this.state.word41 = this.state.word92 ^ this.state.word41;
    // For a bit with word49 = 0 and word41 = 1 this gives 1; any bit with word41 = 0 gives 0,
    // whatever word49 was.
    this.state.word49 = ~this.state.word49 & this.state.word41;
    this.state.word49 = this.state.word91 ^ this.state.word49;
    // word36, word105 and word14 each absorb one of these masked results by XOR and are read again
    // much later; word76 instead keeps its computed value, with word0 folded in.
    this.state.word36 = this.state.word49 ^ this.state.word36;
    this.state.word79 = this.state.word41 & this.state.word79;
    this.state.word79 = this.state.word163 ^ this.state.word79;
    this.state.word105 = this.state.word79 ^ this.state.word105;
    this.state.word159 = ~this.state.word159 & this.state.word41;
    this.state.word159 = this.state.word59 ^ this.state.word159;
    this.state.word14 = this.state.word159 ^ this.state.word14;
    this.state.word76 = ~this.state.word76 & this.state.word41;
    this.state.word76 = this.state.word142 ^ this.state.word76;
    this.state.word76 = this.state.word0 ^ this.state.word76;
    // With word128 holding word0 & word32, this keeps word8's bit only where word0 and word32 are
    // not both 1: word8 = 1, word0 = 1, word32 = 0 gives 1, while word0 = word32 = 1 gives 0.
    this.state.word128 = ~this.state.word128 & this.state.word8;
    this.state.word128 = this.state.word147 ^ this.state.word128;
    this.state.word128 = ~this.state.word128 & this.state.word24;
    this.state.word128 = this.state.word152 ^ this.state.word128;
    this.state.word144 = this.state.word128 ^ this.state.word144;
    // word31 is updated here before its first read, so every later use of word31 in this method
    // sees this new value.
    this.state.word31 = this.state.word144 ^ this.state.word31;
    // From here the block mixes word31, word39, word47 and word55, with word63 and word89 as
    // masks; word39 and word63 still hold their incoming values because each is written only near
    // the end of the method.
    this.state.word144 = this.state.word39 ^ this.state.word31;
    this.state.word152 = ~this.state.word144 & this.state.word47;
    // With the XOR on the next step this reduces to word144 & ~word47: where word144 = 1 and
    // word47 = 1 the AND is 1 and the XOR clears it; where word47 = 0 the AND is 0 and word144's 1
    // passes through.
    this.state.word147 = this.state.word47 & this.state.word144;
    this.state.word147 = this.state.word144 ^ this.state.word147;
    // Together with the next step this gives word144 | word47, since XOR with the bits of word47
    // that word144 lacks adds exactly those bits: word144 = 0, word47 = 1 gives 1, and word144 = 1
    // gives 1 whatever word47 is.
    this.state.word142 = ~this.state.word144 & this.state.word47;
    this.state.word142 = this.state.word144 ^ this.state.word142;
    // word142 is read here before the next step XORs word55 into it, so swapping the two would
    // mask with the wrong value.
    this.state.word144 = ~this.state.word142 & this.state.word55;
    this.state.word142 = this.state.word55 ^ this.state.word142;
    this.state.word159 = ~this.state.word39 & this.state.word31;
    this.state.word116 = this.state.word159 ^ this.state.word116;
    this.state.word59 = ~this.state.word116 & this.state.word55;
    // With word159 holding word31 & ~word39, this gives word31 & word39: for word31 = 1, word39 =
    // 1, word159 is 0, its complement 1, so the result is 1; for word39 = 0, word159 is 1 and the
    // result 0.
    this.state.word79 = ~this.state.word159 & this.state.word31;
    this.state.word163 = ~this.state.word79 & this.state.word47;
    this.state.word163 = this.state.word31 ^ this.state.word163;
    this.state.word79 = ~this.state.word79 & this.state.word47;
    // The same value, word47 & ~word31, goes into word49, word91 and word92 here because each copy
    // is then combined with a different word, and a shared copy would be changed by the first of
    // them.
    this.state.word49 = ~this.state.word31 & this.state.word47;
    this.state.word91 = ~this.state.word31 & this.state.word47;
    this.state.word91 = this.state.word39 ^ this.state.word91;
    this.state.word91 = this.state.word55 | this.state.word91;
    this.state.word92 = ~this.state.word31 & this.state.word47;
    this.state.word57 = this.state.word39 & this.state.word31;
    this.state.word98 = ~this.state.word55 & this.state.word57;
    this.state.word98 = this.state.word152 ^ this.state.word98;
    this.state.word98 = this.state.word63 | this.state.word98;
    this.state.word49 = this.state.word57 ^ this.state.word49;
    // This step and the AND two steps down both read the word49 built just above, so this one must
    // run first.
    this.state.word86 = ~this.state.word55 & this.state.word49;
    this.state.word86 = this.state.word116 ^ this.state.word86;
    this.state.word86 = ~this.state.word63 & this.state.word86;
    this.state.word49 = this.state.word55 & this.state.word49;
    this.state.word49 = this.state.word69 ^ this.state.word49;
    this.state.word49 = ~this.state.word63 & this.state.word49;
    this.state.word49 = this.state.word59 ^ this.state.word49;
    this.state.word49 = this.state.word89 & this.state.word49;
    this.state.word59 = this.state.word47 & this.state.word57;
    this.state.word59 = this.state.word39 ^ this.state.word59;
    // word69 and word59 receive the same value here; word69 later takes in word79 and word59 later
    // takes in word104, so they diverge.
    this.state.word69 = this.state.word59 & this.state.word55;
    this.state.word59 = this.state.word55 & this.state.word59;
    this.state.word57 = this.state.word47 & this.state.word57;
    this.state.word116 = ~this.state.word31 & this.state.word39;
    this.state.word165 = ~this.state.word116 & this.state.word55;
    this.state.word165 = this.state.word147 ^ this.state.word165;
    this.state.word98 = this.state.word165 ^ this.state.word98;
    this.state.word165 = ~this.state.word116 & this.state.word47;
    this.state.word165 = this.state.word159 ^ this.state.word165;
    this.state.word144 = this.state.word165 ^ this.state.word144;
    // word110 feeds word49, which feeds word56; word56 gets its only update in this method here
    // and is read again much further down.
    this.state.word110 = this.state.word144 ^ this.state.word110;
    this.state.word49 = this.state.word110 ^ this.state.word49;
    this.state.word56 = this.state.word49 ^ this.state.word56;
    // word116 is narrowed by word47 only after both uses of its wider form above, where it masked
    // word55 and word47.
    this.state.word116 = this.state.word47 & this.state.word116;
    // word49 is reused for word31 | word39, the OR counterpart of the AND kept in word57.
    this.state.word49 = this.state.word31 | this.state.word39;
    this.state.word79 = this.state.word49 ^ this.state.word79;
    this.state.word91 = this.state.word79 ^ this.state.word91;
    this.state.word91 = this.state.word63 | this.state.word91;
    this.state.word91 = this.state.word142 ^ this.state.word91;
    this.state.word69 = this.state.word79 ^ this.state.word69;
    // With word49 holding word31 | word39, this keeps word47 only where both word31 and word39 are
    // 0.
    this.state.word79 = ~this.state.word49 & this.state.word47;
    this.state.word79 = this.state.word55 & this.state.word79;
    this.state.word79 = this.state.word116 ^ this.state.word79;
    this.state.word86 = this.state.word79 ^ this.state.word86;
    // word86 reaches its final value over these steps, with the incoming word8 folded in; it must
    // be computed before word8 is reused further down, and every later read of word86 sees this
    // value.
    this.state.word86 = this.state.word89 & ~this.state.word86;
    this.state.word86 = this.state.word98 ^ this.state.word86;
    this.state.word86 = this.state.word8 ^ this.state.word86;
    this.state.word98 = ~this.state.word76 & this.state.word86;
    // The incoming word104 is read here and passed into word59 before word104 is reused as scratch
    // on the following step.
    this.state.word104 = this.state.word49 ^ this.state.word104;
    this.state.word59 = this.state.word104 ^ this.state.word59;
    this.state.word104 = ~this.state.word49 & this.state.word47;
    this.state.word104 = this.state.word159 ^ this.state.word104;
    this.state.word57 = this.state.word49 ^ this.state.word57;
    this.state.word57 = this.state.word55 & ~this.state.word57;
    this.state.word57 = this.state.word152 ^ this.state.word57;
    this.state.word92 = this.state.word49 ^ this.state.word92;
    // This step and the masked update of word92 below both read the same word92, so this one must
    // run first; both give word55 & ~word92.
    this.state.word49 = ~this.state.word92 & this.state.word55;
    this.state.word49 = this.state.word163 ^ this.state.word49;
    this.state.word49 = this.state.word63 | this.state.word49;
    this.state.word49 = this.state.word57 ^ this.state.word49;
    this.state.word49 = this.state.word89 & this.state.word49;
    this.state.word92 = ~this.state.word92 & this.state.word55;
    this.state.word92 = this.state.word104 ^ this.state.word92;
    this.state.word92 = ~this.state.word63 & this.state.word92;
    this.state.word92 = this.state.word59 ^ this.state.word92;
    this.state.word92 = this.state.word89 & ~this.state.word92;
    this.state.word92 = this.state.word91 ^ this.state.word92;
    // word10 absorbs this word92 result and is read again in the block built around word135 and
    // word2.
    this.state.word10 = this.state.word92 ^ this.state.word10;
    this.state.word92 = this.state.word55 & this.state.word31;
    this.state.word92 = this.state.word147 ^ this.state.word92;
    this.state.word92 = this.state.word63 | this.state.word92;
    this.state.word92 = this.state.word69 ^ this.state.word92;
    this.state.word49 = this.state.word92 ^ this.state.word49;
    // word124 absorbs the word49 result and later splits word72 and masks word123.
    this.state.word124 = this.state.word49 ^ this.state.word124;
    // word61 is updated at the end of these steps before any read, and the steps that follow mask
    // many words with it; word52 and word118 are read as inputs here before being reused as
    // scratch.
    this.state.word35 = this.state.word0 | this.state.word35;
    this.state.word35 = this.state.word52 ^ this.state.word35;
    this.state.word118 = this.state.word35 ^ this.state.word118;
    this.state.word61 = this.state.word118 ^ this.state.word61;
    // With the XOR that follows this gives word61 & ~word7: with word61 = 1, word7 = 0 the OR is 1
    // and XOR with 0 keeps 1; with word7 = 1 both sides are 1 and the XOR gives 0.
    this.state.word118 = this.state.word61 | this.state.word7;
    this.state.word118 = this.state.word7 ^ this.state.word118;
    this.state.word118 = this.state.word15 & this.state.word118;
    this.state.word118 = this.state.word61 ^ this.state.word118;
    this.state.word35 = ~this.state.word61 & this.state.word64;
    this.state.word35 = this.state.word13 ^ this.state.word35;
    this.state.word52 = ~this.state.word61 & this.state.word29;
    this.state.word52 = this.state.word64 ^ this.state.word52;
    // These two split word53 by word52: a bit with word53 = 1 lands in word49 when word52 is 1 and
    // in word92 when word52 is 0, and both get 0 where word53 is 0.
    this.state.word49 = this.state.word53 & this.state.word52;
    this.state.word92 = ~this.state.word52 & this.state.word53;
    this.state.word69 = ~this.state.word61 & this.state.word64;
    this.state.word69 = ~this.state.word53 & this.state.word69;
    this.state.word69 = this.state.word7 & ~this.state.word69;
    this.state.word147 = ~this.state.word61 & this.state.word39;
    this.state.word147 = ~this.state.word31 & this.state.word147;
    // The incoming word138 and word126 are read here; word138 is read once more as an input before
    // it is rebuilt.
    this.state.word91 = this.state.word61 | this.state.word138;
    this.state.word91 = this.state.word126 ^ this.state.word91;
    this.state.word59 = ~this.state.word61 & this.state.word65;
    this.state.word59 = this.state.word137 ^ this.state.word59;
    this.state.word59 = this.state.word15 & ~this.state.word59;
    this.state.word104 = ~this.state.word61 & this.state.word13;
    this.state.word104 = this.state.word37 ^ this.state.word104;
    this.state.word104 = this.state.word53 & ~this.state.word104;
    this.state.word104 = this.state.word35 ^ this.state.word104;
    this.state.word104 = this.state.word7 & this.state.word104;
    // word35 is reused: the value built above was already folded into word104, and this one, with
    // word1 XORed in, feeds word49.
    this.state.word35 = this.state.word61 | this.state.word37;
    this.state.word35 = this.state.word1 ^ this.state.word35;
    this.state.word49 = this.state.word35 ^ this.state.word49;
    this.state.word35 = ~this.state.word61 & this.state.word64;
    this.state.word35 = this.state.word37 ^ this.state.word35;
    this.state.word35 = this.state.word53 & ~this.state.word35;
    this.state.word57 = ~this.state.word61 & this.state.word39;
    this.state.word57 = this.state.word65 ^ this.state.word57;
    this.state.word57 = this.state.word15 & this.state.word57;
    this.state.word57 = this.state.word141 ^ this.state.word57;
    // word65's incoming value is last read by the steps above, so from here it is scratch holding
    // word7 ^ (word61 | word126).
    this.state.word65 = this.state.word61 | this.state.word126;
    this.state.word65 = this.state.word7 ^ this.state.word65;
    this.state.word163 = this.state.word15 | this.state.word65;
    this.state.word163 = this.state.word141 ^ this.state.word163;
    this.state.word163 = ~this.state.word31 & this.state.word163;
    this.state.word65 = ~this.state.word15 & this.state.word65;
    this.state.word138 = ~this.state.word61 & this.state.word138;
    this.state.word138 = this.state.word39 ^ this.state.word138;
    this.state.word138 = this.state.word15 & ~this.state.word138;
    this.state.word138 = this.state.word91 ^ this.state.word138;
    this.state.word138 = this.state.word31 | this.state.word138;
    // This step and the one that rebuilds word143 both read the incoming word143 under an OR with
    // word61, so word143 must not change between them.
    this.state.word91 = this.state.word61 | this.state.word143;
    this.state.word91 = this.state.word64 ^ this.state.word91;
    this.state.word152 = this.state.word37 ^ this.state.word61;
    this.state.word48 = this.state.word61 | this.state.word48;
    this.state.word48 = this.state.word7 ^ this.state.word48;
    this.state.word143 = this.state.word61 | this.state.word143;
    this.state.word143 = this.state.word13 ^ this.state.word143;
    this.state.word92 = this.state.word143 ^ this.state.word92;
    // With the XOR that follows this gives word141 & word61: word141 = 1, word61 = 1 makes the
    // AND-NOT 0 and the XOR 1; word61 = 0 makes both 1 and the XOR 0.
    this.state.word143 = ~this.state.word61 & this.state.word141;
    this.state.word143 = this.state.word141 ^ this.state.word143;
    this.state.word143 = ~this.state.word15 & this.state.word143;
    this.state.word143 = this.state.word31 | this.state.word143;
    this.state.word159 = ~this.state.word61 & this.state.word29;
    this.state.word159 = this.state.word27 ^ this.state.word159;
    this.state.word159 = this.state.word53 & ~this.state.word159;
    // The incoming word27 has already been read a few steps above, so the word can be reused for
    // word29 ^ word61, which then flows into word80 and word104.
    this.state.word27 = this.state.word29 ^ this.state.word61;
    this.state.word80 = this.state.word27 ^ this.state.word80;
    this.state.word104 = this.state.word80 ^ this.state.word104;
    this.state.word141 = this.state.word61 | this.state.word141;
    this.state.word141 = this.state.word73 ^ this.state.word141;
    this.state.word141 = this.state.word31 | this.state.word141;
    this.state.word141 = this.state.word48 ^ this.state.word141;
    this.state.word141 = this.state.word23 | this.state.word141;
    this.state.word106 = ~this.state.word61 & this.state.word106;
    this.state.word106 = this.state.word37 ^ this.state.word106;
    this.state.word106 = this.state.word53 & ~this.state.word106;
    this.state.word106 = this.state.word152 ^ this.state.word106;
    // These XORs chain from word137 through word59, word138 and word141 into word50, which gets
    // its only update in this method at the end of the chain.
    this.state.word137 = this.state.word61 ^ this.state.word137;
    this.state.word59 = this.state.word137 ^ this.state.word59;
    this.state.word138 = this.state.word59 ^ this.state.word138;
    this.state.word141 = this.state.word138 ^ this.state.word141;
    this.state.word50 = this.state.word141 ^ this.state.word50;
    // The same value, word50 | word34, goes into three words because each is later combined with a
    // different word, and a shared copy would be changed by the first of them.
    this.state.word141 = this.state.word50 | this.state.word34;
    this.state.word138 = this.state.word50 | this.state.word34;
    this.state.word59 = this.state.word50 | this.state.word34;
    this.state.word137 = ~this.state.word50 & this.state.word34;
    this.state.word78 = this.state.word61 ^ this.state.word78;
    this.state.word152 = this.state.word53 & this.state.word78;
    this.state.word152 = this.state.word91 ^ this.state.word152;
    // With the XOR on the next step this gives word152 | word7, which is then masked by ~word45.
    this.state.word91 = ~this.state.word152 & this.state.word7;
    this.state.word91 = this.state.word152 ^ this.state.word91;
    this.state.word91 = ~this.state.word45 & this.state.word91;
    this.state.word152 = this.state.word53 & this.state.word78;
    this.state.word152 = this.state.word27 ^ this.state.word152;
    this.state.word152 = this.state.word7 & this.state.word152;
    this.state.word152 = this.state.word106 ^ this.state.word152;
    this.state.word91 = this.state.word152 ^ this.state.word91;
    // word2 gets its only update in this method here and is first read much further down, in the
    // block built around word135.
    this.state.word2 = this.state.word91 ^ this.state.word2;
    this.state.word78 = this.state.word53 | this.state.word78;
    this.state.word78 = this.state.word7 & ~this.state.word78;
    this.state.word91 = this.state.word61 | this.state.word126;
    this.state.word91 = ~this.state.word31 & this.state.word91;
    this.state.word91 = this.state.word118 ^ this.state.word91;
    this.state.word91 = ~this.state.word23 & this.state.word91;
    // word118 is reused for word29 ^ (word61 | word64), which feeds both word35 and word93.
    this.state.word118 = this.state.word61 | this.state.word64;
    this.state.word118 = this.state.word29 ^ this.state.word118;
    this.state.word35 = this.state.word118 ^ this.state.word35;
    this.state.word69 = this.state.word35 ^ this.state.word69;
    this.state.word93 = this.state.word118 ^ this.state.word93;
    this.state.word93 = this.state.word7 & ~this.state.word93;
    this.state.word93 = this.state.word92 ^ this.state.word93;
    this.state.word92 = this.state.word61 | this.state.word126;
    this.state.word92 = this.state.word126 ^ this.state.word92;
    this.state.word147 = this.state.word92 ^ this.state.word147;
    this.state.word147 = this.state.word23 | this.state.word147;
    this.state.word92 = this.state.word61 | this.state.word29;
    this.state.word92 = this.state.word53 & ~this.state.word92;
    this.state.word92 = this.state.word13 ^ this.state.word92;
    this.state.word92 = this.state.word7 & ~this.state.word92;
    this.state.word92 = this.state.word37 ^ this.state.word92;
    this.state.word92 = this.state.word45 | this.state.word92;
    this.state.word92 = this.state.word104 ^ this.state.word92;
    // word22 is updated here and then split against word14; word104's earlier value was already
    // consumed above, so it can be reused.
    this.state.word22 = this.state.word92 ^ this.state.word22;
    this.state.word92 = ~this.state.word22 & this.state.word14;
    this.state.word104 = this.state.word22 ^ this.state.word14;
    this.state.word13 = ~this.state.word61 & this.state.word53;
    this.state.word13 = this.state.word52 ^ this.state.word13;
    this.state.word78 = this.state.word13 ^ this.state.word78;
    this.state.word78 = this.state.word45 | this.state.word78;
    this.state.word78 = this.state.word69 ^ this.state.word78;
    // word4 gets its only update in this method here, and the steps that follow build many small
    // functions of word4, word34 and word50 into scratch words.
    this.state.word4 = this.state.word78 ^ this.state.word4;
    this.state.word78 = this.state.word4 & ~this.state.word50;
    this.state.word69 = ~this.state.word34 & this.state.word4;
    this.state.word13 = ~this.state.word50 & this.state.word69;
    this.state.word52 = ~this.state.word50 & this.state.word69;
    this.state.word118 = ~this.state.word50 & this.state.word69;
    // With the XOR on the next step this gives word50 & ~word4: word50 = 1, word4 = 0 gives OR 1
    // and XOR 1; with word4 = 1 the OR and word4 are both 1, so the XOR gives 0.
    this.state.word35 = this.state.word50 | this.state.word4;
    this.state.word35 = this.state.word4 ^ this.state.word35;
    this.state.word152 = this.state.word34 ^ this.state.word4;
    this.state.word106 = ~this.state.word50 & this.state.word152;
    this.state.word78 = this.state.word152 ^ this.state.word78;
    this.state.word27 = ~this.state.word50 & this.state.word152;
    // With word152 holding word34 ^ word4, this OR with word50 followed by XOR with word34 gives
    // word4 wherever word50 is 0, and NOT word34 wherever word50 is 1.
    this.state.word152 = this.state.word50 | this.state.word152;
    this.state.word152 = this.state.word34 ^ this.state.word152;
    this.state.word59 = this.state.word4 ^ this.state.word59;
    this.state.word73 = this.state.word50 | this.state.word4;
    this.state.word73 = this.state.word69 ^ this.state.word73;
    this.state.word80 = this.state.word4 ^ this.state.word50;
    this.state.word79 = ~this.state.word50 & this.state.word4;
    this.state.word116 = ~this.state.word50 & this.state.word4;
    this.state.word142 = this.state.word34 | this.state.word4;
    this.state.word137 = this.state.word142 ^ this.state.word137;
    this.state.word110 = this.state.word50 | this.state.word142;
    this.state.word110 = this.state.word69 ^ this.state.word110;
    this.state.word118 = this.state.word142 ^ this.state.word118;
    this.state.word116 = this.state.word142 ^ this.state.word116;
    // With word142 holding word34 | word4, this gives word34 & ~word4; it is read by the next step
    // before word69 is reused for word50 | word142.
    this.state.word69 = ~this.state.word4 & this.state.word142;
    this.state.word141 = this.state.word69 ^ this.state.word141;
    this.state.word69 = this.state.word50 | this.state.word142;
    this.state.word144 = this.state.word50 | this.state.word4;
    this.state.word165 = ~this.state.word4 & this.state.word34;
    this.state.word166 = ~this.state.word50 & this.state.word165;
    this.state.word166 = this.state.word34 ^ this.state.word166;
    this.state.word79 = this.state.word165 ^ this.state.word79;
    this.state.word3 = ~this.state.word50 & this.state.word165;
    this.state.word3 = this.state.word142 ^ this.state.word3;
    this.state.word27 = this.state.word165 ^ this.state.word27;
    // word165 is reused for word34 & word4, read by three XORs and an OR before the last step
    // narrows it to word4 & ~word34.
    this.state.word165 = this.state.word34 & this.state.word4;
    this.state.word106 = this.state.word165 ^ this.state.word106;
    this.state.word138 = this.state.word165 ^ this.state.word138;
    this.state.word52 = this.state.word165 ^ this.state.word52;
    this.state.word151 = this.state.word50 | this.state.word165;
    this.state.word151 = this.state.word34 ^ this.state.word151;
    this.state.word165 = ~this.state.word165 & this.state.word4;
    this.state.word133 = ~this.state.word61 & this.state.word126;
    this.state.word133 = this.state.word39 ^ this.state.word133;
    this.state.word111 = this.state.word133 ^ this.state.word111;
    this.state.word111 = ~this.state.word31 & this.state.word111;
    this.state.word111 = this.state.word57 ^ this.state.word111;
    this.state.word111 = this.state.word23 | this.state.word111;
    this.state.word65 = this.state.word133 ^ this.state.word65;
    this.state.word163 = this.state.word65 ^ this.state.word163;
    this.state.word147 = this.state.word163 ^ this.state.word147;
    // word122 gets its only update in this method here and later masks word4, word56, word20 and
    // word132.
    this.state.word122 = this.state.word147 ^ this.state.word122;
    this.state.word147 = ~this.state.word122 & this.state.word4;
    this.state.word163 = ~this.state.word122 & this.state.word56;
    this.state.word1 = ~this.state.word61 & this.state.word1;
    this.state.word1 = this.state.word64 ^ this.state.word1;
    this.state.word159 = this.state.word1 ^ this.state.word159;
    this.state.word159 = this.state.word7 & this.state.word159;
    this.state.word159 = this.state.word49 ^ this.state.word159;
    this.state.word159 = this.state.word45 | this.state.word159;
    this.state.word159 = this.state.word93 ^ this.state.word159;
    // This reads the incoming word16, which is reused as scratch further down; the resulting
    // word159 is not changed again in this method and later splits word24 and word86.
    this.state.word159 = this.state.word16 ^ this.state.word159;
    this.state.word93 = this.state.word76 | this.state.word159;
    this.state.word49 = ~this.state.word76 & this.state.word159;
    this.state.word1 = this.state.word86 | this.state.word159;
    // This is the last read of the incoming word126; from the next step on the word holds scratch
    // that is XORed into word91 and then into word32.
    this.state.word126 = ~this.state.word61 & this.state.word126;
    this.state.word126 = ~this.state.word15 & this.state.word126;
    this.state.word126 = this.state.word61 ^ this.state.word126;
    this.state.word126 = this.state.word31 | this.state.word126;
    this.state.word126 = this.state.word103 ^ this.state.word126;
    this.state.word91 = this.state.word126 ^ this.state.word91;
    // word32 gets its only update in this method here; the earlier AND that built word128 read its
    // incoming value, and the later masking steps see this one.
    this.state.word32 = this.state.word91 ^ this.state.word32;
    this.state.word91 = this.state.word39 & ~this.state.word61;
    this.state.word91 = this.state.word7 ^ this.state.word91;
    this.state.word91 = ~this.state.word15 & this.state.word91;
    this.state.word91 = this.state.word48 ^ this.state.word91;
    this.state.word143 = this.state.word91 ^ this.state.word143;
    this.state.word111 = this.state.word143 ^ this.state.word111;
    this.state.word54 = this.state.word111 ^ this.state.word54;
    this.state.word111 = this.state.word54 | this.state.word164;
    // word62 still holds its incoming value here; the chain ends by XORing into word9, which
    // drives the block that follows.
    this.state.word155 = ~this.state.word0 & this.state.word155;
    this.state.word155 = this.state.word17 ^ this.state.word155;
    this.state.word155 = this.state.word62 & this.state.word155;
    this.state.word155 = this.state.word66 ^ this.state.word155;
    this.state.word9 = this.state.word155 ^ this.state.word9;
    // This reads the incoming word148 before word148 itself is updated further down in this block.
    this.state.word155 = this.state.word148 ^ this.state.word9;
    this.state.word66 = ~this.state.word134 & this.state.word9;
    // word66 is read here before the next step inverts and re-masks it, so the AND must come
    // first.
    this.state.word17 = this.state.word89 & this.state.word66;
    this.state.word66 = ~this.state.word66 & this.state.word89;
    this.state.word66 = this.state.word157 ^ this.state.word66;
    this.state.word66 = this.state.word112 & this.state.word66;
    this.state.word143 = ~this.state.word115 & this.state.word9;
    this.state.word143 = this.state.word134 ^ this.state.word143;
    this.state.word143 = this.state.word89 & this.state.word143;
    // word91 is read under both an AND and an OR with word89 below, so it must stay unchanged
    // until both have run.
    this.state.word91 = ~this.state.word134 & this.state.word9;
    this.state.word91 = this.state.word115 ^ this.state.word91;
    this.state.word48 = this.state.word89 & this.state.word91;
    this.state.word48 = this.state.word155 ^ this.state.word48;
    this.state.word66 = this.state.word48 ^ this.state.word66;
    this.state.word48 = this.state.word89 | this.state.word91;
    this.state.word48 = this.state.word112 & this.state.word48;
    this.state.word155 = this.state.word134 & this.state.word9;
    this.state.word155 = this.state.word81 ^ this.state.word155;
    // word126 and word155 get the same value here, then diverge: word155 takes in word64 and
    // word126 takes in word148.
    this.state.word126 = this.state.word89 & this.state.word155;
    this.state.word155 = this.state.word89 & this.state.word155;
    this.state.word103 = this.state.word134 & this.state.word9;
    this.state.word103 = this.state.word115 ^ this.state.word103;
    this.state.word103 = ~this.state.word103 & this.state.word89;
    this.state.word64 = ~this.state.word134 & this.state.word9;
    this.state.word64 = this.state.word81 ^ this.state.word64;
    this.state.word155 = this.state.word64 ^ this.state.word155;
    this.state.word155 = this.state.word112 & ~this.state.word155;
    this.state.word64 = ~this.state.word134 & this.state.word9;
    this.state.word64 = this.state.word157 ^ this.state.word64;
    this.state.word64 = this.state.word89 & this.state.word64;
    this.state.word64 = this.state.word112 & ~this.state.word64;
    this.state.word81 = this.state.word157 ^ this.state.word9;
    this.state.word143 = this.state.word81 ^ this.state.word143;
    this.state.word81 = ~this.state.word89 & this.state.word81;
    this.state.word88 = this.state.word9 & ~this.state.word88;
    this.state.word88 = this.state.word157 ^ this.state.word88;
    this.state.word81 = this.state.word88 ^ this.state.word81;
    this.state.word81 = this.state.word112 & this.state.word81;
    this.state.word81 = this.state.word143 ^ this.state.word81;
    this.state.word81 = this.state.word63 | this.state.word81;
    this.state.word143 = this.state.word134 ^ this.state.word9;
    this.state.word143 = this.state.word89 & this.state.word143;
    this.state.word143 = this.state.word88 ^ this.state.word143;
    // word88 is reused for word9 & ~word70; its earlier value was already folded into word81 and
    // word143.
    this.state.word88 = this.state.word9 & ~this.state.word70;
    this.state.word17 = this.state.word88 ^ this.state.word17;
    this.state.word155 = this.state.word17 ^ this.state.word155;
    this.state.word155 = this.state.word63 & this.state.word155;
    this.state.word148 = ~this.state.word148 & this.state.word9;
    this.state.word148 = this.state.word70 ^ this.state.word148;
    this.state.word139 = this.state.word148 ^ this.state.word139;
    this.state.word139 = this.state.word112 & ~this.state.word139;
    this.state.word139 = this.state.word63 & ~this.state.word139;
    this.state.word139 = this.state.word66 ^ this.state.word139;
    // word40 absorbs this result and is read again in the block built around word24 and word2.
    this.state.word40 = this.state.word139 ^ this.state.word40;
    this.state.word126 = this.state.word148 ^ this.state.word126;
    this.state.word126 = this.state.word112 & this.state.word126;
    this.state.word126 = this.state.word143 ^ this.state.word126;
    this.state.word126 = this.state.word63 & this.state.word126;
    // With the XOR on the next step this gives word134 & ~word9: word134 = 1, word9 = 0 gives AND
    // 0 and XOR 1; word9 = 1 gives AND 1 and XOR 0.
    this.state.word143 = this.state.word134 & this.state.word9;
    this.state.word143 = this.state.word134 ^ this.state.word143;
    this.state.word143 = this.state.word89 & ~this.state.word143;
    this.state.word143 = this.state.word91 ^ this.state.word143;
    this.state.word64 = this.state.word143 ^ this.state.word64;
    this.state.word126 = this.state.word64 ^ this.state.word126;
    // word30 is updated here and the following steps build many functions of word30, word22,
    // word14 and word164 into scratch words.
    this.state.word30 = this.state.word126 ^ this.state.word30;
    this.state.word126 = this.state.word30 & ~this.state.word22;
    this.state.word143 = ~this.state.word126 & this.state.word30;
    this.state.word143 = this.state.word14 ^ this.state.word143;
    this.state.word91 = this.state.word164 | this.state.word30;
    this.state.word148 = this.state.word54 | this.state.word91;
    this.state.word139 = ~this.state.word164 & this.state.word30;
    // With word139 holding word30 & ~word164, this gives word30 & word164: for both bits 1,
    // word139 is 0, its complement 1, and the AND is 1.
    this.state.word66 = ~this.state.word139 & this.state.word30;
    this.state.word70 = ~this.state.word30 & this.state.word14;
    this.state.word17 = this.state.word30 & this.state.word22;
    this.state.word70 = this.state.word17 ^ this.state.word70;
    this.state.word88 = this.state.word17 & this.state.word14;
    this.state.word157 = this.state.word164 ^ this.state.word30;
    this.state.word65 = this.state.word14 & this.state.word30;
    this.state.word65 = this.state.word126 ^ this.state.word65;
    this.state.word133 = this.state.word14 & this.state.word30;
    this.state.word133 = this.state.word17 ^ this.state.word133;
    // word17 is reused for word22 & ~word30; its earlier value word30 & word22 was already read
    // into word70, word88 and word133.
    this.state.word17 = this.state.word22 & ~this.state.word30;
    this.state.word57 = this.state.word17 | this.state.word30;
    this.state.word57 = this.state.word14 ^ this.state.word57;
    this.state.word88 = this.state.word17 ^ this.state.word88;
    this.state.word90 = this.state.word14 & this.state.word30;
    this.state.word90 = this.state.word17 ^ this.state.word90;
    this.state.word17 = ~this.state.word30 & this.state.word14;
    this.state.word17 = this.state.word126 ^ this.state.word17;
    this.state.word68 = ~this.state.word30 & this.state.word14;
    this.state.word43 = ~this.state.word30 & this.state.word164;
    this.state.word125 = this.state.word30 | this.state.word43;
    this.state.word96 = this.state.word30 ^ this.state.word22;
    // With the XOR on the next step this gives word96 | word14, where word96 holds word30 ^
    // word22.
    this.state.word150 = ~this.state.word96 & this.state.word14;
    this.state.word150 = this.state.word96 ^ this.state.word150;
    // With the XOR on the next step this gives word96 & ~word14, the complementary piece to word96
    // | word14 just above.
    this.state.word87 = this.state.word14 & this.state.word96;
    this.state.word87 = this.state.word96 ^ this.state.word87;
    this.state.word68 = this.state.word96 ^ this.state.word68;
    this.state.word146 = this.state.word14 & this.state.word96;
    this.state.word146 = this.state.word30 ^ this.state.word146;
    this.state.word113 = this.state.word14 & this.state.word30;
    this.state.word113 = this.state.word22 ^ this.state.word113;
    this.state.word127 = this.state.word30 & this.state.word164;
    this.state.word81 = this.state.word64 ^ this.state.word81;
    // word26 gets its only update in this method here and is first read in the block built around
    // word135.
    this.state.word26 = this.state.word81 ^ this.state.word26;
    this.state.word85 = this.state.word9 & this.state.word85;
    this.state.word85 = this.state.word134 ^ this.state.word85;
    this.state.word103 = this.state.word85 ^ this.state.word103;
    this.state.word48 = this.state.word103 ^ this.state.word48;
    this.state.word155 = this.state.word48 ^ this.state.word155;
    // word12 absorbs the word155 result and is then read as a mask for word147 and in the block
    // built around word20.
    this.state.word12 = this.state.word155 ^ this.state.word12;
    this.state.word147 = this.state.word12 & ~this.state.word147;
    this.state.word16 = this.state.word0 & this.state.word16;
    this.state.word16 = this.state.word67 ^ this.state.word16;
    this.state.word16 = this.state.word8 | this.state.word16;
    this.state.word102 = this.state.word16 ^ this.state.word102;
    this.state.word102 = ~this.state.word62 & this.state.word102;
    this.state.word102 = this.state.word128 ^ this.state.word102;
    // word154 takes its first update here; the following steps read this value, and a second
    // update near the end of the method changes it again, so reads after that one see a different
    // word154.
    this.state.word154 = this.state.word102 ^ this.state.word154;
    // word128 and word102 both end as word19 | (word154 & ~word161) and later diverge when each is
    // folded into a different value.
    this.state.word102 = this.state.word154 & ~this.state.word161;
    this.state.word128 = this.state.word19 | this.state.word102;
    this.state.word102 = this.state.word19 | this.state.word102;
    this.state.word94 = this.state.word154 & this.state.word94;
    this.state.word94 = this.state.word167 ^ this.state.word94;
    this.state.word94 = this.state.word75 & ~this.state.word94;
    this.state.word160 = this.state.word154 & ~this.state.word160;
    // This reads the incoming word169 before the next step reuses the word as scratch.
    this.state.word160 = this.state.word169 ^ this.state.word160;
    this.state.word169 = this.state.word154 & ~this.state.word161;
    this.state.word169 = this.state.word161 ^ this.state.word169;
    this.state.word169 = this.state.word19 & this.state.word169;
    this.state.word100 = this.state.word154 & ~this.state.word100;
    this.state.word100 = this.state.word114 ^ this.state.word100;
    this.state.word100 = this.state.word75 & ~this.state.word100;
    this.state.word153 = ~this.state.word154 & this.state.word153;
    this.state.word114 = this.state.word154 & ~this.state.word19;
    this.state.word167 = this.state.word154 & this.state.word161;
    this.state.word16 = this.state.word154 & ~this.state.word77;
    this.state.word16 = this.state.word101 ^ this.state.word16;
    this.state.word8 = this.state.word154 & this.state.word156;
    this.state.word8 = this.state.word145 ^ this.state.word8;
    this.state.word8 = this.state.word75 & ~this.state.word8;
    this.state.word28 = this.state.word154 & ~this.state.word28;
    this.state.word28 = this.state.word72 ^ this.state.word28;
    this.state.word28 = this.state.word75 & ~this.state.word28;
    this.state.word28 = this.state.word160 ^ this.state.word28;
    // With the XOR on the next step this gives word161 & ~word154, which is then masked by
    // ~word19.
    this.state.word160 = this.state.word154 & this.state.word161;
    this.state.word160 = this.state.word161 ^ this.state.word160;
    this.state.word160 = ~this.state.word19 & this.state.word160;
    this.state.word72 = this.state.word58 | this.state.word154;
    this.state.word72 = this.state.word101 ^ this.state.word72;
    this.state.word8 = this.state.word72 ^ this.state.word8;
    this.state.word72 = this.state.word154 & this.state.word101;
    this.state.word72 = this.state.word162 ^ this.state.word72;
    this.state.word72 = this.state.word75 & this.state.word72;
    this.state.word72 = this.state.word123 ^ this.state.word72;
    this.state.word72 = this.state.word121 & ~this.state.word72;
    this.state.word72 = this.state.word28 ^ this.state.word72;
    // word46 absorbs word72 here and is not read again in this method.
    this.state.word46 = this.state.word72 ^ this.state.word46;
    this.state.word99 = this.state.word154 & ~this.state.word99;
    this.state.word99 = this.state.word58 ^ this.state.word99;
    this.state.word99 = this.state.word75 & this.state.word99;
    this.state.word99 = this.state.word16 ^ this.state.word99;
    this.state.word130 = this.state.word154 & ~this.state.word130;
    this.state.word130 = this.state.word162 ^ this.state.word130;
    this.state.word94 = this.state.word130 ^ this.state.word94;
    this.state.word156 = this.state.word154 & this.state.word156;
    this.state.word156 = this.state.word158 ^ this.state.word156;
    this.state.word156 = this.state.word121 & ~this.state.word156;
    this.state.word156 = this.state.word94 ^ this.state.word156;
    // word20 is updated here, and the following steps build functions of word20, word4, word122
    // and word12, with word36 and word124 as masks.
    this.state.word20 = this.state.word156 ^ this.state.word20;
    this.state.word156 = this.state.word20 | this.state.word4;
    this.state.word94 = this.state.word20 & ~this.state.word122;
    this.state.word158 = this.state.word20 ^ this.state.word4;
    this.state.word130 = this.state.word158 & ~this.state.word122;
    this.state.word130 = this.state.word20 ^ this.state.word130;
    this.state.word130 = this.state.word12 & ~this.state.word130;
    this.state.word162 = this.state.word158 & ~this.state.word122;
    this.state.word162 = this.state.word156 ^ this.state.word162;
    this.state.word162 = this.state.word12 & ~this.state.word162;
    this.state.word156 = this.state.word158 & ~this.state.word122;
    this.state.word156 = this.state.word4 ^ this.state.word156;
    this.state.word147 = this.state.word156 ^ this.state.word147;
    this.state.word94 = this.state.word158 ^ this.state.word94;
    this.state.word94 = this.state.word12 & this.state.word94;
    // With the XOR on the next step this gives word122 & ~word158: word122 = 1, word158 = 0 gives
    // OR 1 and XOR 1; word158 = 1 gives OR 1 and XOR 0.
    this.state.word156 = this.state.word122 | this.state.word158;
    this.state.word156 = this.state.word20 ^ this.state.word156;
    this.state.word162 = this.state.word156 ^ this.state.word162;
    this.state.word156 = this.state.word122 | this.state.word158;
    this.state.word156 = this.state.word158 ^ this.state.word156;
    // These two split word156 by word12 into word158 and word156; the first must run before
    // word156 is overwritten by the second.
    this.state.word158 = this.state.word156 & this.state.word12;
    this.state.word156 = ~this.state.word12 & this.state.word156;
    this.state.word16 = this.state.word4 & ~this.state.word20;
    this.state.word58 = this.state.word122 | this.state.word16;
    this.state.word72 = this.state.word12 & ~this.state.word16;
    this.state.word158 = this.state.word16 ^ this.state.word158;
    this.state.word158 = this.state.word36 | this.state.word158;
    this.state.word28 = this.state.word16 & ~this.state.word122;
    this.state.word123 = this.state.word122 | this.state.word20;
    this.state.word145 = this.state.word4 & this.state.word20;
    this.state.word123 = this.state.word145 ^ this.state.word123;
    this.state.word94 = this.state.word123 ^ this.state.word94;
    this.state.word158 = this.state.word94 ^ this.state.word158;
    this.state.word94 = this.state.word20 & ~this.state.word4;
    this.state.word123 = this.state.word94 & ~this.state.word122;
    this.state.word123 = this.state.word16 ^ this.state.word123;
    this.state.word72 = this.state.word123 ^ this.state.word72;
    this.state.word72 = this.state.word36 | this.state.word72;
    this.state.word72 = this.state.word162 ^ this.state.word72;
    // These two split word72 by word124; the first must read word72 before the second overwrites
    // it.
    this.state.word162 = this.state.word124 & ~this.state.word72;
    this.state.word72 = ~this.state.word124 & this.state.word72;
    this.state.word123 = this.state.word12 & ~this.state.word94;
    this.state.word123 = this.state.word28 ^ this.state.word123;
    this.state.word123 = ~this.state.word36 & this.state.word123;
    this.state.word58 = this.state.word94 ^ this.state.word58;
    this.state.word130 = this.state.word58 ^ this.state.word130;
    this.state.word123 = this.state.word130 ^ this.state.word123;
    // word123 is read here under an OR before a later step narrows it with an AND, so this order
    // must be kept; word123 ends with word75 folded in and is read much further down.
    this.state.word130 = this.state.word124 | this.state.word123;
    this.state.word130 = this.state.word158 ^ this.state.word130;
    this.state.word11 = this.state.word130 ^ this.state.word11;
    this.state.word123 = this.state.word124 & this.state.word123;
    this.state.word123 = this.state.word158 ^ this.state.word123;
    this.state.word123 = this.state.word75 ^ this.state.word123;
    this.state.word156 = this.state.word94 ^ this.state.word156;
    this.state.word156 = this.state.word36 | this.state.word156;
    this.state.word156 = this.state.word147 ^ this.state.word156;
    // word53 and word63 are updated here after their last reads as inputs, so earlier steps saw
    // their incoming values and only the steps around word39 see the new word63.
    this.state.word72 = this.state.word156 ^ this.state.word72;
    this.state.word53 = this.state.word72 ^ this.state.word53;
    this.state.word162 = this.state.word156 ^ this.state.word162;
    this.state.word63 = this.state.word162 ^ this.state.word63;
    this.state.word101 = this.state.word154 & ~this.state.word101;
    this.state.word101 = this.state.word82 ^ this.state.word101;
    this.state.word100 = this.state.word101 ^ this.state.word100;
    this.state.word100 = this.state.word121 & ~this.state.word100;
    this.state.word100 = this.state.word99 ^ this.state.word100;
    // word132 absorbs word100 here and is then masked by word122 and word56.
    this.state.word132 = this.state.word100 ^ this.state.word132;
    this.state.word100 = this.state.word132 | this.state.word92;
    this.state.word99 = this.state.word132 & ~this.state.word122;
    this.state.word101 = this.state.word132 & ~this.state.word122;
    this.state.word82 = this.state.word101 & this.state.word56;
    this.state.word101 = this.state.word56 & this.state.word101;
    this.state.word162 = this.state.word56 | this.state.word132;
    this.state.word162 = ~this.state.word36 & this.state.word162;
    this.state.word156 = this.state.word122 | this.state.word132;
    this.state.word72 = this.state.word56 & ~this.state.word156;
    this.state.word156 = this.state.word56 & this.state.word156;
    this.state.word77 = this.state.word154 & this.state.word77;
    this.state.word77 = this.state.word107 ^ this.state.word77;
    this.state.word77 = this.state.word75 & ~this.state.word77;
    this.state.word77 = this.state.word153 ^ this.state.word77;
    this.state.word77 = this.state.word121 & ~this.state.word77;
    this.state.word77 = this.state.word8 ^ this.state.word77;
    // word135 is updated here, and the following steps build functions of word135, word2, word26
    // and word34, with word105 and word10 as masks.
    this.state.word135 = this.state.word77 ^ this.state.word135;
    this.state.word77 = this.state.word135 & ~this.state.word2;
    this.state.word77 = ~this.state.word149 & this.state.word77;
    this.state.word8 = this.state.word135 | this.state.word26;
    this.state.word153 = this.state.word2 | this.state.word8;
    this.state.word153 = this.state.word8 ^ this.state.word153;
    this.state.word153 = this.state.word34 & this.state.word153;
    this.state.word107 = this.state.word8 & ~this.state.word2;
    this.state.word107 = this.state.word135 ^ this.state.word107;
    this.state.word147 = this.state.word34 & this.state.word107;
    this.state.word107 = ~this.state.word34 & this.state.word107;
    this.state.word94 = this.state.word8 & ~this.state.word2;
    this.state.word158 = this.state.word8 & ~this.state.word2;
    this.state.word130 = this.state.word8 & ~this.state.word26;
    // word130 is read here before the next step ORs word2 into it, so this order must be kept.
    this.state.word58 = this.state.word2 | this.state.word130;
    this.state.word58 = this.state.word135 ^ this.state.word58;
    this.state.word130 = this.state.word2 | this.state.word130;
    this.state.word130 = this.state.word34 | this.state.word130;
    this.state.word28 = this.state.word135 & ~this.state.word26;
    // This step and the re-masking of word28 two steps down both read the same word28, so this one
    // must run first.
    this.state.word16 = this.state.word28 & ~this.state.word2;
    this.state.word16 = this.state.word26 ^ this.state.word16;
    this.state.word28 = ~this.state.word2 & this.state.word28;
    this.state.word145 = this.state.word135 & ~this.state.word2;
    this.state.word67 = this.state.word135 ^ this.state.word26;
    this.state.word155 = this.state.word67 & ~this.state.word2;
    this.state.word48 = this.state.word34 | this.state.word155;
    this.state.word48 = this.state.word58 ^ this.state.word48;
    this.state.word155 = ~this.state.word34 & this.state.word155;
    this.state.word155 = this.state.word16 ^ this.state.word155;
    this.state.word158 = this.state.word67 ^ this.state.word158;
    this.state.word158 = ~this.state.word34 & this.state.word158;
    this.state.word158 = this.state.word58 ^ this.state.word158;
    this.state.word158 = this.state.word105 | this.state.word158;
    this.state.word107 = this.state.word67 ^ this.state.word107;
    this.state.word28 = this.state.word67 ^ this.state.word28;
    this.state.word16 = this.state.word34 & this.state.word28;
    this.state.word16 = this.state.word105 | this.state.word16;
    this.state.word16 = this.state.word48 ^ this.state.word16;
    this.state.word28 = this.state.word34 & ~this.state.word28;
    this.state.word28 = this.state.word58 ^ this.state.word28;
    this.state.word158 = this.state.word28 ^ this.state.word158;
    // With the XOR on the next step this gives word135 & word2: word135 = 1, word2 = 1 gives
    // AND-NOT 0 and XOR 1; word2 = 0 gives AND-NOT 1 and XOR 0.
    this.state.word28 = this.state.word135 & ~this.state.word2;
    this.state.word28 = this.state.word135 ^ this.state.word28;
    this.state.word58 = this.state.word28 & ~this.state.word34;
    this.state.word153 = this.state.word28 ^ this.state.word153;
    this.state.word48 = this.state.word2 | this.state.word135;
    this.state.word48 = this.state.word8 ^ this.state.word48;
    this.state.word48 = this.state.word34 | this.state.word48;
    this.state.word48 = this.state.word2 ^ this.state.word48;
    this.state.word48 = this.state.word105 | this.state.word48;
    this.state.word48 = this.state.word107 ^ this.state.word48;
    this.state.word107 = this.state.word135 & this.state.word26;
    // With word107 holding word135 & word26, this gives word26 & ~word135.
    this.state.word8 = this.state.word26 & ~this.state.word107;
    this.state.word8 = this.state.word2 | this.state.word8;
    this.state.word103 = this.state.word107 ^ this.state.word2;
    this.state.word147 = this.state.word103 ^ this.state.word147;
    this.state.word147 = ~this.state.word105 & this.state.word147;
    this.state.word58 = this.state.word107 ^ this.state.word58;
    this.state.word58 = ~this.state.word105 & this.state.word58;
    this.state.word107 = this.state.word26 & ~this.state.word135;
    this.state.word85 = this.state.word107 & ~this.state.word34;
    this.state.word85 = this.state.word28 ^ this.state.word85;
    this.state.word85 = ~this.state.word105 & this.state.word85;
    this.state.word85 = this.state.word153 ^ this.state.word85;
    this.state.word85 = this.state.word10 & ~this.state.word85;
    this.state.word153 = this.state.word107 & ~this.state.word2;
    this.state.word130 = this.state.word153 ^ this.state.word130;
    this.state.word130 = this.state.word10 & this.state.word130;
    this.state.word130 = this.state.word158 ^ this.state.word130;
    // word45 absorbs this result after its last read as an input in the block built around word61.
    this.state.word45 = this.state.word130 ^ this.state.word45;
    this.state.word8 = this.state.word107 ^ this.state.word8;
    this.state.word8 = this.state.word34 & ~this.state.word8;
    this.state.word8 = this.state.word67 ^ this.state.word8;
    this.state.word147 = this.state.word8 ^ this.state.word147;
    this.state.word85 = this.state.word147 ^ this.state.word85;
    // word39 is updated here after every earlier read of its incoming value. With word63, the next
    // steps give word39 & word63, word39 & ~word63 and, via the XOR, word39 | word63.
    this.state.word39 = this.state.word85 ^ this.state.word39;
    this.state.word85 = this.state.word39 & this.state.word63;
    this.state.word147 = this.state.word39 & ~this.state.word63;
    this.state.word8 = this.state.word39 & ~this.state.word63;
    this.state.word8 = this.state.word63 ^ this.state.word8;
    this.state.word94 = this.state.word107 ^ this.state.word94;
    this.state.word94 = ~this.state.word34 & this.state.word94;
    this.state.word94 = this.state.word103 ^ this.state.word94;
    this.state.word58 = this.state.word94 ^ this.state.word58;
    this.state.word58 = this.state.word10 & ~this.state.word58;
    this.state.word58 = this.state.word48 ^ this.state.word58;
    this.state.word33 = this.state.word58 ^ this.state.word33;
    this.state.word107 = this.state.word2 ^ this.state.word107;
    this.state.word107 = this.state.word34 & ~this.state.word107;
    this.state.word107 = this.state.word2 ^ this.state.word107;
    this.state.word107 = this.state.word105 | this.state.word107;
    this.state.word107 = this.state.word155 ^ this.state.word107;
    this.state.word107 = this.state.word10 & this.state.word107;
    this.state.word107 = this.state.word16 ^ this.state.word107;
    // word134 absorbs the word107 result after its last read as an input in the word9 block.
    this.state.word134 = this.state.word107 ^ this.state.word134;
    // These steps are the last to read the incoming word0, word62, word71, word109 and word131;
    // each is reused as scratch from here on, so moving any earlier read of them below this point
    // would change the result.
    this.state.word0 = this.state.word109 & ~this.state.word0;
    this.state.word0 = this.state.word131 ^ this.state.word0;
    this.state.word0 = this.state.word62 & ~this.state.word0;
    this.state.word0 = this.state.word71 ^ this.state.word0;
    this.state.word129 = this.state.word0 ^ this.state.word129;
    this.state.word167 = this.state.word129 ^ this.state.word167;
    this.state.word167 = this.state.word19 | this.state.word167;
    this.state.word0 = this.state.word154 & this.state.word129;
    // With the next step this gives word62 = word129 & ~word161: word129 = 1, word161 = 1 gives
    // word71 = 1 and word62 = 0, while word161 = 0 gives word71 = 0 and word62 = 1.
    this.state.word71 = this.state.word161 & this.state.word129;
    this.state.word62 = this.state.word129 & ~this.state.word71;
    this.state.word131 = this.state.word154 & ~this.state.word62;
    this.state.word131 = this.state.word62 ^ this.state.word131;
    this.state.word131 = this.state.word19 | this.state.word131;
    // With the XOR on the next step this gives word154 | word71, which is then masked by ~word19.
    this.state.word62 = this.state.word154 & ~this.state.word71;
    this.state.word62 = this.state.word71 ^ this.state.word62;
    this.state.word62 = ~this.state.word19 & this.state.word62;
    this.state.word109 = this.state.word19 & ~this.state.word71;
    this.state.word107 = this.state.word154 & ~this.state.word71;
    this.state.word16 = this.state.word19 & this.state.word71;
    this.state.word155 = this.state.word154 & ~this.state.word71;
    this.state.word58 = this.state.word154 & this.state.word71;
    this.state.word58 = this.state.word129 ^ this.state.word58;
    this.state.word102 = this.state.word58 ^ this.state.word102;
    this.state.word102 = this.state.word117 & this.state.word102;
    this.state.word62 = this.state.word58 ^ this.state.word62;
    this.state.word48 = this.state.word129 & ~this.state.word161;
    this.state.word94 = this.state.word154 & this.state.word48;
    this.state.word94 = this.state.word48 ^ this.state.word94;
    this.state.word109 = this.state.word94 ^ this.state.word109;
    this.state.word109 = this.state.word117 & ~this.state.word109;
    this.state.word94 = ~this.state.word19 & this.state.word94;
    this.state.word103 = this.state.word154 & this.state.word48;
    this.state.word103 = this.state.word161 ^ this.state.word103;
    this.state.word128 = this.state.word103 ^ this.state.word128;
    this.state.word128 = this.state.word117 & ~this.state.word128;
    this.state.word128 = this.state.word94 ^ this.state.word128;
    this.state.word128 = this.state.word75 & ~this.state.word128;
    this.state.word0 = this.state.word48 ^ this.state.word0;
    this.state.word167 = this.state.word0 ^ this.state.word167;
    this.state.word167 = this.state.word117 & ~this.state.word167;
    this.state.word0 = this.state.word154 & this.state.word48;
    this.state.word0 = this.state.word71 ^ this.state.word0;
    this.state.word16 = this.state.word0 ^ this.state.word16;
    this.state.word16 = this.state.word117 & ~this.state.word16;
    this.state.word16 = this.state.word62 ^ this.state.word16;
    this.state.word62 = this.state.word19 & ~this.state.word0;
    this.state.word62 = this.state.word58 ^ this.state.word62;
    this.state.word167 = this.state.word62 ^ this.state.word167;
    this.state.word167 = this.state.word75 & this.state.word167;
    this.state.word62 = this.state.word129 & ~this.state.word19;
    this.state.word58 = this.state.word161 ^ this.state.word129;
    this.state.word71 = this.state.word154 & ~this.state.word58;
    this.state.word94 = this.state.word58 ^ this.state.word154;
    this.state.word131 = this.state.word94 ^ this.state.word131;
    this.state.word94 = this.state.word154 & ~this.state.word58;
    this.state.word94 = this.state.word48 ^ this.state.word94;
    this.state.word94 = this.state.word19 ^ this.state.word94;
    this.state.word107 = this.state.word58 ^ this.state.word107;
    this.state.word160 = this.state.word107 ^ this.state.word160;
    this.state.word102 = this.state.word160 ^ this.state.word102;
    this.state.word102 = this.state.word75 & ~this.state.word102;
    this.state.word160 = this.state.word19 & ~this.state.word129;
    this.state.word160 = this.state.word0 ^ this.state.word160;
    this.state.word160 = this.state.word117 & this.state.word160;
    // This chain XORs through word155, word62, word160 and word167 into word24, which takes its
    // only update in this method here.
    this.state.word0 = this.state.word129 | this.state.word161;
    this.state.word155 = this.state.word0 ^ this.state.word155;
    this.state.word62 = this.state.word155 ^ this.state.word62;
    this.state.word160 = this.state.word62 ^ this.state.word160;
    this.state.word167 = this.state.word160 ^ this.state.word167;
    this.state.word24 = this.state.word167 ^ this.state.word24;
    // With the XOR on the next step this gives word24 & word86, which is then ORed with word76.
    this.state.word167 = this.state.word24 & ~this.state.word86;
    this.state.word167 = this.state.word24 ^ this.state.word167;
    this.state.word167 = this.state.word76 | this.state.word167;
    // word160 is reused for word24 ^ word2; the value left above was already absorbed into word24.
    this.state.word160 = this.state.word24 ^ this.state.word2;
    this.state.word62 = this.state.word135 & this.state.word160;
    this.state.word62 = this.state.word2 ^ this.state.word62;
    this.state.word155 = this.state.word160 ^ this.state.word135;
    this.state.word107 = this.state.word149 | this.state.word160;
    this.state.word58 = this.state.word135 & this.state.word160;
    this.state.word48 = this.state.word135 & this.state.word24;
    this.state.word103 = this.state.word2 | this.state.word24;
    this.state.word103 = this.state.word135 & ~this.state.word103;
    this.state.word103 = ~this.state.word149 & this.state.word103;
    this.state.word67 = this.state.word24 & this.state.word2;
    this.state.word130 = this.state.word135 & this.state.word67;
    this.state.word130 = this.state.word67 ^ this.state.word130;
    this.state.word107 = this.state.word130 ^ this.state.word107;
    this.state.word107 = this.state.word40 & ~this.state.word107;
    this.state.word107 = this.state.word32 | this.state.word107;
    this.state.word130 = ~this.state.word149 & this.state.word130;
    this.state.word158 = this.state.word149 | this.state.word67;
    this.state.word158 = this.state.word155 ^ this.state.word158;
    this.state.word67 = ~this.state.word149 & this.state.word67;
    this.state.word67 = this.state.word62 ^ this.state.word67;
    this.state.word67 = this.state.word40 & ~this.state.word67;
    this.state.word155 = this.state.word24 & ~this.state.word159;
    this.state.word153 = this.state.word155 ^ this.state.word86;
    this.state.word153 = ~this.state.word76 & this.state.word153;
    this.state.word28 = this.state.word86 | this.state.word155;
    this.state.word28 = this.state.word155 ^ this.state.word28;
    this.state.word153 = this.state.word28 ^ this.state.word153;
    this.state.word28 = this.state.word155 & ~this.state.word86;
    this.state.word81 = this.state.word159 | this.state.word155;
    this.state.word64 = this.state.word81 & ~this.state.word86;
    this.state.word18 = this.state.word81 ^ this.state.word86;
    this.state.word119 = this.state.word76 | this.state.word18;
    this.state.word119 = this.state.word64 ^ this.state.word119;
    this.state.word119 = ~this.state.word32 & this.state.word119;
    this.state.word81 = ~this.state.word86 & this.state.word81;
    this.state.word140 = this.state.word24 & ~this.state.word86;
    this.state.word95 = this.state.word86 | this.state.word24;
    this.state.word97 = this.state.word24 & ~this.state.word86;
    this.state.word74 = this.state.word2 & ~this.state.word24;
    this.state.word103 = this.state.word74 ^ this.state.word103;
    this.state.word67 = this.state.word103 ^ this.state.word67;
    this.state.word67 = ~this.state.word32 & this.state.word67;
    this.state.word103 = this.state.word135 & this.state.word74;
    this.state.word103 = ~this.state.word149 & this.state.word103;
    this.state.word120 = this.state.word149 & this.state.word74;
    this.state.word74 = this.state.word2 & ~this.state.word74;
    this.state.word58 = this.state.word74 ^ this.state.word58;
    this.state.word25 = this.state.word135 & ~this.state.word74;
    this.state.word25 = this.state.word160 ^ this.state.word25;
    this.state.word25 = this.state.word149 | this.state.word25;
    this.state.word48 = this.state.word74 ^ this.state.word48;
    this.state.word74 = this.state.word135 & ~this.state.word24;
    this.state.word130 = this.state.word74 ^ this.state.word130;
    this.state.word130 = this.state.word40 & ~this.state.word130;
    this.state.word130 = this.state.word158 ^ this.state.word130;
    this.state.word67 = this.state.word130 ^ this.state.word67;
    // word67 is updated with word19 here, and the following steps build functions of word67 and
    // word123 into scratch words.
    this.state.word67 = this.state.word19 ^ this.state.word67;
    // These give word67 & ~word123, word123 & ~word67, word67 & word123 and word67 | word123 for
    // later use.
    this.state.word130 = this.state.word67 & ~this.state.word123;
    this.state.word158 = this.state.word67 & this.state.word123;
    this.state.word158 = this.state.word123 ^ this.state.word158;
    this.state.word74 = this.state.word67 & this.state.word123;
    this.state.word136 = this.state.word67 & ~this.state.word123;
    this.state.word136 = this.state.word123 ^ this.state.word136;
    this.state.word171 = this.state.word67 & this.state.word123;
    this.state.word83 = this.state.word24 ^ this.state.word159;
    this.state.word97 = this.state.word83 ^ this.state.word97;
    this.state.word170 = this.state.word97 & ~this.state.word76;
    this.state.word170 = this.state.word32 | this.state.word170;
    this.state.word83 = this.state.word86 ^ this.state.word83;
    this.state.word49 = this.state.word83 ^ this.state.word49;
    this.state.word83 = this.state.word159 & ~this.state.word24;
    this.state.word168 = this.state.word86 | this.state.word83;
    this.state.word93 = this.state.word168 ^ this.state.word93;
    this.state.word168 = this.state.word93 & ~this.state.word32;
    this.state.word168 = this.state.word93 ^ this.state.word168;
    this.state.word168 = this.state.word164 & ~this.state.word168;
    this.state.word140 = this.state.word83 ^ this.state.word140;
    this.state.word167 = this.state.word140 ^ this.state.word167;
    this.state.word167 = this.state.word32 | this.state.word167;
    this.state.word167 = this.state.word49 ^ this.state.word167;
    this.state.word168 = this.state.word167 ^ this.state.word168;
    // word41 gets its second update in this method here, so the masking steps near the top used
    // its earlier value.
    this.state.word41 = this.state.word168 ^ this.state.word41;
    this.state.word140 = this.state.word76 & ~this.state.word140;
    this.state.word140 = this.state.word32 | this.state.word140;
    this.state.word81 = this.state.word83 ^ this.state.word81;
    this.state.word168 = this.state.word83 ^ this.state.word86;
    this.state.word168 = this.state.word76 & ~this.state.word168;
    this.state.word168 = this.state.word97 ^ this.state.word168;
    this.state.word140 = this.state.word168 ^ this.state.word140;
    this.state.word28 = this.state.word83 ^ this.state.word28;
    this.state.word98 = this.state.word28 ^ this.state.word98;
    this.state.word170 = this.state.word98 ^ this.state.word170;
    this.state.word83 = this.state.word159 & ~this.state.word83;
    this.state.word1 = this.state.word83 ^ this.state.word1;
    this.state.word1 = this.state.word76 & this.state.word1;
    this.state.word1 = this.state.word64 ^ this.state.word1;
    this.state.word119 = this.state.word1 ^ this.state.word119;
    this.state.word119 = ~this.state.word164 & this.state.word119;
    this.state.word119 = this.state.word140 ^ this.state.word119;
    // word154 takes its second update here; the following steps combine it with word123, word67
    // and word33.
    this.state.word154 = this.state.word119 ^ this.state.word154;
    this.state.word119 = this.state.word123 & ~this.state.word154;
    this.state.word74 = this.state.word119 ^ this.state.word74;
    this.state.word119 = this.state.word154 ^ this.state.word123;
    this.state.word1 = this.state.word67 & this.state.word119;
    this.state.word1 = this.state.word154 ^ this.state.word1;
    this.state.word64 = this.state.word67 & this.state.word119;
    this.state.word64 = this.state.word123 ^ this.state.word64;
    this.state.word98 = this.state.word67 & this.state.word119;
    this.state.word28 = this.state.word33 & ~this.state.word154;
    this.state.word168 = this.state.word154 & this.state.word123;
    this.state.word97 = this.state.word67 & ~this.state.word168;
    // With word168 holding word154 & word123, this gives word123 & ~word154, which is then masked
    // by word67.
    this.state.word167 = this.state.word123 & ~this.state.word168;
    this.state.word167 = this.state.word67 & ~this.state.word167;
    this.state.word49 = this.state.word33 & this.state.word154;
    this.state.word93 = this.state.word154 | this.state.word123;
    this.state.word60 = this.state.word67 & this.state.word93;
    this.state.word60 = this.state.word119 ^ this.state.word60;
    this.state.word171 = this.state.word93 ^ this.state.word171;
    this.state.word6 = this.state.word67 & ~this.state.word93;
    this.state.word172 = this.state.word67 & this.state.word93;
    this.state.word172 = this.state.word123 ^ this.state.word172;
    this.state.word173 = this.state.word93 ^ this.state.word67;
    this.state.word97 = this.state.word93 ^ this.state.word97;
    this.state.word174 = this.state.word93 & ~this.state.word123;
    this.state.word174 = this.state.word67 & ~this.state.word174;
    this.state.word175 = this.state.word67 & ~this.state.word93;
    this.state.word175 = this.state.word154 ^ this.state.word175;
    this.state.word176 = this.state.word154 & ~this.state.word123;
    this.state.word98 = this.state.word176 ^ this.state.word98;
    this.state.word177 = this.state.word67 & this.state.word176;
    this.state.word167 = this.state.word176 ^ this.state.word167;
    this.state.word176 = this.state.word67 & this.state.word176;
    this.state.word176 = this.state.word93 ^ this.state.word176;
    this.state.word95 = this.state.word83 ^ this.state.word95;
    this.state.word83 = this.state.word95 & ~this.state.word76;
    this.state.word83 = this.state.word81 ^ this.state.word83;
    this.state.word83 = this.state.word32 | this.state.word83;
    this.state.word95 = ~this.state.word76 & this.state.word95;
    this.state.word95 = this.state.word86 ^ this.state.word95;
    this.state.word95 = this.state.word32 | this.state.word95;
    this.state.word95 = this.state.word153 ^ this.state.word95;
    this.state.word95 = this.state.word164 & this.state.word95;
    this.state.word95 = this.state.word170 ^ this.state.word95;
    // word84 gets its second update in this method here; the steps near the top read the value
    // from its first update.
    this.state.word84 = this.state.word95 ^ this.state.word84;
    this.state.word95 = this.state.word24 & ~this.state.word2;
    this.state.word170 = this.state.word135 & this.state.word95;
    this.state.word170 = this.state.word95 ^ this.state.word170;
    this.state.word153 = this.state.word40 & ~this.state.word170;
    this.state.word81 = this.state.word149 | this.state.word95;
    this.state.word81 = this.state.word48 ^ this.state.word81;
    this.state.word81 = this.state.word40 & this.state.word81;
    this.state.word81 = this.state.word170 ^ this.state.word81;
    this.state.word81 = this.state.word32 | this.state.word81;
    this.state.word170 = this.state.word135 & ~this.state.word95;
    this.state.word48 = this.state.word2 | this.state.word95;
    // word178 is word135 ^ (word2 | word95) and is XORed into word103 on the next step.
    this.state.word178 = this.state.word48 ^ this.state.word135;
    this.state.word103 = this.state.word178 ^ this.state.word103;
    this.state.word103 = this.state.word40 & this.state.word103;
    this.state.word170 = this.state.word48 ^ this.state.word170;
    this.state.word170 = ~this.state.word149 & this.state.word170;
    this.state.word170 = this.state.word58 ^ this.state.word170;
    this.state.word77 = this.state.word48 ^ this.state.word77;
    this.state.word48 = this.state.word135 & ~this.state.word95;
    this.state.word48 = this.state.word95 ^ this.state.word48;
    this.state.word48 = this.state.word149 & this.state.word48;
    this.state.word48 = this.state.word160 ^ this.state.word48;
    this.state.word153 = this.state.word48 ^ this.state.word153;
    this.state.word81 = this.state.word153 ^ this.state.word81;
    // word15 absorbs the word81 result here, after its earlier reads as a mask in the block built
    // around word61.
    this.state.word15 = this.state.word81 ^ this.state.word15;
    // word81 is rebuilt from word24, word86, word155, word76 and word18; its previous value was
    // already folded into word15, so this last value is what the state holds for word81 after the
    // call.
    this.state.word81 = this.state.word24 & ~this.state.word86;
    this.state.word81 = this.state.word155 ^ this.state.word81;
    this.state.word81 = this.state.word76 | this.state.word81;
    this.state.word81 = this.state.word18 ^ this.state.word81;
  }
}
