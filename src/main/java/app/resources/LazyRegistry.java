/*
 * Holds 208 public static kotlin Lazy slots, each wrapping a factory object that is given one int
 * index. StringResourceFactory, LoginAction, BuyPromocodeIntent, FetchUserAction, InfoIntent and
 * AccountState each receive every index from 0 to 29 exactly once. ClickHandler receives 0 to 23,
 * and ResourceItemProvider receives 26 to 29. All factory objects are constructed together when
 * the class initializes, but each slot runs its factory only on its first getValue and then keeps
 * that result. The class is abstract with no instance members, so callers only read its static
 * fields.
 */
package app.resources;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.compose.resources.StringResource;
import resources.InfoIntent;

// Lazily initialized values; each factory builds the value chosen by its index.
public abstract class LazyRegistry {
    /**
     * LazyKt.lazy with no mode argument gives the synchronized kind of Lazy, so this
     * ResourceItemProvider runs at most once even if several threads read the slot at the same
     * time, and later reads return the cached object. If the factory throws, nothing is cached and
     * the next getValue runs it again.
     */
    public static final Lazy lazyValue01 = LazyKt.lazy(new ResourceItemProvider(26));
    /**
     * AccountState index 9 sits here, apart from its neighbours: index 8 is at lazyValue20 and 10
     * is at lazyValue201. Declaration order only sets the order in which factory objects are
     * constructed during static initialization, not when their values are built.
     */
    public static final Lazy lazyValue02 = LazyKt.lazy(new AccountState(9));
    /**
     * StringResourceFactory indices 0 through 29 each appear exactly once across the fields below, spread
     * between this early group and lazyValue112 and lazyValue113.
     */
    public static final Lazy lazyValue03 = LazyKt.lazy(new StringResourceFactory(0));
    /**
     * Indices 12 and 24 are taken here, which is why the StringResourceFactory run at lazyValue31
     * jumps over them. Adding another slot with the same index would build a second, separately
     * cached value rather than share this one.
     */
    public static final Lazy lazyValue04 = LazyKt.lazy(new StringResourceFactory(12));
    public static final Lazy lazyValue05 = LazyKt.lazy(new StringResourceFactory(24));
    /**
     * LoginAction indices 6 and 18 are placed early. The main LoginAction run from lazyValue56 to
     * lazyValue80 leaves out 2, 6, 13, 18 and 24, and 2, 13 and 24 come at lazyValue114 to
     * lazyValue116, so all thirty indices appear once.
     */
    public static final Lazy lazyValue06 = LazyKt.lazy(new LoginAction(6));
    public static final Lazy lazyValue07 = LazyKt.lazy(new LoginAction(18));
    /**
     * The typed field lets callers read getValue as a StringResource without a cast, while the
     * untyped Lazy fields return Object and need one.
     */
    public static final Lazy<StringResource> emptyPasswordMessage = LazyKt.lazy(new BuyPromocodeIntent(0));
    /**
     * BuyPromocodeIntent also fills emptyPasswordMessage and invalidEmailMessage, so these three
     * typed message slots differ only by the index they pass: 0, 12 and 25.
     */
    public static final Lazy<StringResource> emptyEmailMessage = LazyKt.lazy(new BuyPromocodeIntent(12));
    /**
     * With 25 here and 28 at lazyValue12, the BuyPromocodeIntent run starting at lazyValue81
     * covers up to 24. Indices 26, 27 and 29 appear later at lazyValue119 to lazyValue121.
     */
    public static final Lazy<StringResource> invalidEmailMessage = LazyKt.lazy(new BuyPromocodeIntent(25));
    /**
     * AccountState index 18 is kept apart from the run of 19 to 28 that starts at lazyValue21.
     */
    public static final Lazy lazyValue11 = LazyKt.lazy(new AccountState(18));
    public static final Lazy lazyValue12 = LazyKt.lazy(new BuyPromocodeIntent(28));
    /**
     * FetchUserAction indices 10 and 22 appear here. The run from lazyValue122 to lazyValue146
     * omits them, along with 6, 17 and 28, which sit at lazyValue102 to lazyValue104.
     */
    public static final Lazy lazyValue13 = LazyKt.lazy(new FetchUserAction(10));
    public static final Lazy lazyValue14 = LazyKt.lazy(new FetchUserAction(22));
    /**
     * InfoIntent is imported from the resources package, unlike the other factories, which are
     * named without an import and so resolve in app.resources. Its indices 4, 16 and 28 are set
     * here and 9 and 20 at lazyValue105 and lazyValue106. The rest come in the run starting at
     * lazyValue147.
     */
    public static final Lazy lazyValue15 = LazyKt.lazy(new InfoIntent(4));
    public static final Lazy lazyValue16 = LazyKt.lazy(new InfoIntent(16));
    public static final Lazy lazyValue17 = LazyKt.lazy(new InfoIntent(28));
    /**
     * ClickHandler indices 10 and 22 start its set, which reaches only 23. With 1, 12 and 23 at
     * lazyValue107 to lazyValue109 and the rest from lazyValue172, indices 0 to 23 are each used
     * once and 24 to 29 never.
     */
    public static final Lazy lazyValue18 = LazyKt.lazy(new ClickHandler(10));
    public static final Lazy lazyValue19 = LazyKt.lazy(new ClickHandler(22));
    /**
     * AccountState from here to lazyValue30 takes 8 and then 19 through 28 in order. Index 29 is
     * at lazyValue111 and 7 is at lazyValue110.
     */
    public static final Lazy lazyValue20 = LazyKt.lazy(new AccountState(8));
    public static final Lazy lazyValue21 = LazyKt.lazy(new AccountState(19));
    public static final Lazy lazyValue22 = LazyKt.lazy(new AccountState(20));
    public static final Lazy lazyValue23 = LazyKt.lazy(new AccountState(21));
    public static final Lazy lazyValue24 = LazyKt.lazy(new AccountState(22));
    public static final Lazy lazyValue25 = LazyKt.lazy(new AccountState(23));
    public static final Lazy lazyValue26 = LazyKt.lazy(new AccountState(24));
    public static final Lazy lazyValue27 = LazyKt.lazy(new AccountState(25));
    public static final Lazy lazyValue28 = LazyKt.lazy(new AccountState(26));
    public static final Lazy lazyValue29 = LazyKt.lazy(new AccountState(27));
    public static final Lazy lazyValue30 = LazyKt.lazy(new AccountState(28));
    /**
     * This run of StringResourceFactory fields skips indices 10, 12, 21 and 24. Those indices are declared
     * elsewhere in this file, at lazyValue112, lazyValue04, lazyValue113 and lazyValue05.
     */
    public static final Lazy lazyValue31 = LazyKt.lazy(new StringResourceFactory(1));
    public static final Lazy lazyValue32 = LazyKt.lazy(new StringResourceFactory(2));
    public static final Lazy lazyValue33 = LazyKt.lazy(new StringResourceFactory(3));
    public static final Lazy lazyValue34 = LazyKt.lazy(new StringResourceFactory(4));
    public static final Lazy lazyValue35 = LazyKt.lazy(new StringResourceFactory(5));
    public static final Lazy lazyValue36 = LazyKt.lazy(new StringResourceFactory(6));
    public static final Lazy lazyValue37 = LazyKt.lazy(new StringResourceFactory(7));
    public static final Lazy lazyValue38 = LazyKt.lazy(new StringResourceFactory(8));
    public static final Lazy lazyValue39 = LazyKt.lazy(new StringResourceFactory(9));
    public static final Lazy lazyValue40 = LazyKt.lazy(new StringResourceFactory(11));
    public static final Lazy lazyValue41 = LazyKt.lazy(new StringResourceFactory(13));
    public static final Lazy lazyValue42 = LazyKt.lazy(new StringResourceFactory(14));
    public static final Lazy lazyValue43 = LazyKt.lazy(new StringResourceFactory(15));
    public static final Lazy lazyValue44 = LazyKt.lazy(new StringResourceFactory(16));
    public static final Lazy lazyValue45 = LazyKt.lazy(new StringResourceFactory(17));
    public static final Lazy lazyValue46 = LazyKt.lazy(new StringResourceFactory(18));
    public static final Lazy lazyValue47 = LazyKt.lazy(new StringResourceFactory(19));
    public static final Lazy lazyValue48 = LazyKt.lazy(new StringResourceFactory(20));
    public static final Lazy lazyValue49 = LazyKt.lazy(new StringResourceFactory(22));
    public static final Lazy lazyValue50 = LazyKt.lazy(new StringResourceFactory(23));
    public static final Lazy lazyValue51 = LazyKt.lazy(new StringResourceFactory(25));
    public static final Lazy lazyValue52 = LazyKt.lazy(new StringResourceFactory(26));
    public static final Lazy lazyValue53 = LazyKt.lazy(new StringResourceFactory(27));
    public static final Lazy lazyValue54 = LazyKt.lazy(new StringResourceFactory(28));
    public static final Lazy lazyValue55 = LazyKt.lazy(new StringResourceFactory(29));
    /**
     * The first lazyValue56.getValue() runs LoginAction(0) once and stores what it returns, and
     * every later getValue returns that stored object. Other slots built from LoginAction keep
     * their own separate results.
     */
    public static final Lazy lazyValue56 = LazyKt.lazy(new LoginAction(0));
    public static final Lazy lazyValue57 = LazyKt.lazy(new LoginAction(1));
    public static final Lazy lazyValue58 = LazyKt.lazy(new LoginAction(3));
    public static final Lazy lazyValue59 = LazyKt.lazy(new LoginAction(4));
    public static final Lazy lazyValue60 = LazyKt.lazy(new LoginAction(5));
    public static final Lazy lazyValue61 = LazyKt.lazy(new LoginAction(7));
    public static final Lazy lazyValue62 = LazyKt.lazy(new LoginAction(8));
    public static final Lazy lazyValue63 = LazyKt.lazy(new LoginAction(9));
    public static final Lazy lazyValue64 = LazyKt.lazy(new LoginAction(10));
    public static final Lazy lazyValue65 = LazyKt.lazy(new LoginAction(11));
    public static final Lazy lazyValue66 = LazyKt.lazy(new LoginAction(12));
    public static final Lazy lazyValue67 = LazyKt.lazy(new LoginAction(14));
    public static final Lazy lazyValue68 = LazyKt.lazy(new LoginAction(15));
    public static final Lazy lazyValue69 = LazyKt.lazy(new LoginAction(16));
    public static final Lazy lazyValue70 = LazyKt.lazy(new LoginAction(17));
    public static final Lazy lazyValue71 = LazyKt.lazy(new LoginAction(19));
    public static final Lazy lazyValue72 = LazyKt.lazy(new LoginAction(20));
    public static final Lazy lazyValue73 = LazyKt.lazy(new LoginAction(21));
    public static final Lazy lazyValue74 = LazyKt.lazy(new LoginAction(22));
    public static final Lazy lazyValue75 = LazyKt.lazy(new LoginAction(23));
    public static final Lazy lazyValue76 = LazyKt.lazy(new LoginAction(25));
    public static final Lazy lazyValue77 = LazyKt.lazy(new LoginAction(26));
    public static final Lazy lazyValue78 = LazyKt.lazy(new LoginAction(27));
    public static final Lazy lazyValue79 = LazyKt.lazy(new LoginAction(28));
    public static final Lazy lazyValue80 = LazyKt.lazy(new LoginAction(29));
    /**
     * This BuyPromocodeIntent run covers 1 to 24 without 5, 12, 16 and 17. Index 17 follows at
     * lazyValue101 out of numeric order, and 5 and 16 appear at lazyValue117 and lazyValue118.
     */
    public static final Lazy lazyValue81 = LazyKt.lazy(new BuyPromocodeIntent(1));
    public static final Lazy lazyValue82 = LazyKt.lazy(new BuyPromocodeIntent(2));
    public static final Lazy lazyValue83 = LazyKt.lazy(new BuyPromocodeIntent(3));
    public static final Lazy lazyValue84 = LazyKt.lazy(new BuyPromocodeIntent(4));
    public static final Lazy lazyValue85 = LazyKt.lazy(new BuyPromocodeIntent(6));
    public static final Lazy lazyValue86 = LazyKt.lazy(new BuyPromocodeIntent(7));
    public static final Lazy lazyValue87 = LazyKt.lazy(new BuyPromocodeIntent(8));
    public static final Lazy lazyValue88 = LazyKt.lazy(new BuyPromocodeIntent(9));
    public static final Lazy lazyValue89 = LazyKt.lazy(new BuyPromocodeIntent(10));
    public static final Lazy lazyValue90 = LazyKt.lazy(new BuyPromocodeIntent(11));
    public static final Lazy lazyValue91 = LazyKt.lazy(new BuyPromocodeIntent(13));
    public static final Lazy lazyValue92 = LazyKt.lazy(new BuyPromocodeIntent(14));
    public static final Lazy lazyValue93 = LazyKt.lazy(new BuyPromocodeIntent(15));
    public static final Lazy lazyValue94 = LazyKt.lazy(new BuyPromocodeIntent(18));
    public static final Lazy lazyValue95 = LazyKt.lazy(new BuyPromocodeIntent(19));
    public static final Lazy lazyValue96 = LazyKt.lazy(new BuyPromocodeIntent(20));
    public static final Lazy lazyValue97 = LazyKt.lazy(new BuyPromocodeIntent(21));
    public static final Lazy lazyValue98 = LazyKt.lazy(new BuyPromocodeIntent(22));
    public static final Lazy lazyValue99 = LazyKt.lazy(new BuyPromocodeIntent(23));
    public static final Lazy lazyValue100 = LazyKt.lazy(new BuyPromocodeIntent(24));
    /**
     * Index 17 is listed after 24 rather than between 15 and 18, and it is the only
     * BuyPromocodeIntent index placed out of order within this run.
     */
    public static final Lazy lazyValue101 = LazyKt.lazy(new BuyPromocodeIntent(17));
    /**
     * These are FetchUserAction indices 6, 17 and 28, the ones left out of the run at lazyValue122
     * besides 10 and 22.
     */
    public static final Lazy lazyValue102 = LazyKt.lazy(new FetchUserAction(6));
    public static final Lazy lazyValue103 = LazyKt.lazy(new FetchUserAction(17));
    public static final Lazy lazyValue104 = LazyKt.lazy(new FetchUserAction(28));
    /**
     * InfoIntent indices 9 and 20 are the two, beyond 4, 16 and 28 above, that the run from
     * lazyValue147 skips.
     */
    public static final Lazy lazyValue105 = LazyKt.lazy(new InfoIntent(9));
    public static final Lazy lazyValue106 = LazyKt.lazy(new InfoIntent(20));
    /**
     * These are ClickHandler indices 1, 12 and 23. Index 23 is the highest ClickHandler index in
     * the class.
     */
    public static final Lazy lazyValue107 = LazyKt.lazy(new ClickHandler(1));
    public static final Lazy lazyValue108 = LazyKt.lazy(new ClickHandler(12));
    public static final Lazy lazyValue109 = LazyKt.lazy(new ClickHandler(23));
    /**
     * AccountState 7 and 29 close the gaps left by the run at lazyValue20 to lazyValue30 and the
     * run from lazyValue194, which stops at 17.
     */
    public static final Lazy lazyValue110 = LazyKt.lazy(new AccountState(7));
    public static final Lazy lazyValue111 = LazyKt.lazy(new AccountState(29));
    public static final Lazy lazyValue112 = LazyKt.lazy(new StringResourceFactory(10));
    public static final Lazy lazyValue113 = LazyKt.lazy(new StringResourceFactory(21));
    /**
     * LoginAction 2, 13 and 24 are the last of its thirty indices not placed elsewhere.
     */
    public static final Lazy lazyValue114 = LazyKt.lazy(new LoginAction(2));
    public static final Lazy lazyValue115 = LazyKt.lazy(new LoginAction(13));
    public static final Lazy lazyValue116 = LazyKt.lazy(new LoginAction(24));
    /**
     * BuyPromocodeIntent 5 and 16 here, then 26, 27 and 29 below, complete indices 0 to 29 for
     * that factory.
     */
    public static final Lazy lazyValue117 = LazyKt.lazy(new BuyPromocodeIntent(5));
    public static final Lazy lazyValue118 = LazyKt.lazy(new BuyPromocodeIntent(16));
    public static final Lazy lazyValue119 = LazyKt.lazy(new BuyPromocodeIntent(26));
    public static final Lazy lazyValue120 = LazyKt.lazy(new BuyPromocodeIntent(27));
    public static final Lazy lazyValue121 = LazyKt.lazy(new BuyPromocodeIntent(29));
    /**
     * This FetchUserAction run goes from 0 to 29, skipping 6, 10, 17, 22 and 28, which are
     * declared above.
     */
    public static final Lazy lazyValue122 = LazyKt.lazy(new FetchUserAction(0));
    /**
     * toastMessage is a raw Lazy like most slots, so getValue returns Object and a caller needs a
     * cast. The typed slots such as buttonLabel yield StringResource directly.
     */
    public static final Lazy toastMessage = LazyKt.lazy(new FetchUserAction(1));
    public static final Lazy lazyValue124 = LazyKt.lazy(new FetchUserAction(2));
    public static final Lazy lazyValue125 = LazyKt.lazy(new FetchUserAction(3));
    public static final Lazy lazyValue126 = LazyKt.lazy(new FetchUserAction(4));
    public static final Lazy lazyValue127 = LazyKt.lazy(new FetchUserAction(5));
    public static final Lazy lazyValue128 = LazyKt.lazy(new FetchUserAction(7));
    public static final Lazy lazyValue129 = LazyKt.lazy(new FetchUserAction(8));
    public static final Lazy lazyValue130 = LazyKt.lazy(new FetchUserAction(9));
    public static final Lazy lazyValue131 = LazyKt.lazy(new FetchUserAction(11));
    public static final Lazy lazyValue132 = LazyKt.lazy(new FetchUserAction(12));
    public static final Lazy lazyValue133 = LazyKt.lazy(new FetchUserAction(13));
    public static final Lazy lazyValue134 = LazyKt.lazy(new FetchUserAction(14));
    public static final Lazy lazyValue135 = LazyKt.lazy(new FetchUserAction(15));
    public static final Lazy lazyValue136 = LazyKt.lazy(new FetchUserAction(16));
    public static final Lazy lazyValue137 = LazyKt.lazy(new FetchUserAction(18));
    public static final Lazy lazyValue138 = LazyKt.lazy(new FetchUserAction(19));
    public static final Lazy lazyValue139 = LazyKt.lazy(new FetchUserAction(20));
    public static final Lazy lazyValue140 = LazyKt.lazy(new FetchUserAction(21));
    public static final Lazy lazyValue141 = LazyKt.lazy(new FetchUserAction(23));
    public static final Lazy lazyValue142 = LazyKt.lazy(new FetchUserAction(24));
    public static final Lazy lazyValue143 = LazyKt.lazy(new FetchUserAction(25));
    public static final Lazy lazyValue144 = LazyKt.lazy(new FetchUserAction(26));
    public static final Lazy lazyValue145 = LazyKt.lazy(new FetchUserAction(27));
    public static final Lazy lazyValue146 = LazyKt.lazy(new FetchUserAction(29));
    /**
     * This InfoIntent run goes from 0 to 29, skipping 4, 9, 16, 20 and 28, which are declared
     * above.
     */
    public static final Lazy lazyValue147 = LazyKt.lazy(new InfoIntent(0));
    public static final Lazy lazyValue148 = LazyKt.lazy(new InfoIntent(1));
    public static final Lazy lazyValue149 = LazyKt.lazy(new InfoIntent(2));
    public static final Lazy lazyValue150 = LazyKt.lazy(new InfoIntent(3));
    public static final Lazy lazyValue151 = LazyKt.lazy(new InfoIntent(5));
    public static final Lazy lazyValue152 = LazyKt.lazy(new InfoIntent(6));
    public static final Lazy lazyValue153 = LazyKt.lazy(new InfoIntent(7));
    /**
     * This is one of four InfoIntent slots declared as Lazy<StringResource>, along with
     * lazyValue158, lazyValue161 and buttonLabel. The other InfoIntent slots are raw.
     */
    public static final Lazy<StringResource> invalidPasswordMessage = LazyKt.lazy(new InfoIntent(8));
    public static final Lazy lazyValue155 = LazyKt.lazy(new InfoIntent(10));
    public static final Lazy lazyValue156 = LazyKt.lazy(new InfoIntent(11));
    public static final Lazy lazyValue157 = LazyKt.lazy(new InfoIntent(12));
    public static final Lazy<StringResource> lazyValue158 = LazyKt.lazy(new InfoIntent(13));
    public static final Lazy lazyValue159 = LazyKt.lazy(new InfoIntent(14));
    public static final Lazy lazyValue160 = LazyKt.lazy(new InfoIntent(15));
    public static final Lazy<StringResource> lazyValue161 = LazyKt.lazy(new InfoIntent(17));
    public static final Lazy<StringResource> buttonLabel = LazyKt.lazy(new InfoIntent(18));
    public static final Lazy lazyValue163 = LazyKt.lazy(new InfoIntent(19));
    public static final Lazy lazyValue164 = LazyKt.lazy(new InfoIntent(21));
    public static final Lazy lazyValue165 = LazyKt.lazy(new InfoIntent(22));
    public static final Lazy lazyValue166 = LazyKt.lazy(new InfoIntent(23));
    public static final Lazy lazyValue167 = LazyKt.lazy(new InfoIntent(24));
    public static final Lazy lazyValue168 = LazyKt.lazy(new InfoIntent(25));
    public static final Lazy lazyValue169 = LazyKt.lazy(new InfoIntent(26));
    public static final Lazy lazyValue170 = LazyKt.lazy(new InfoIntent(27));
    public static final Lazy lazyValue171 = LazyKt.lazy(new InfoIntent(29));
    /**
     * This ClickHandler run covers 0 to 21 without 1, 10 and 12, which are declared above, and
     * ends before 22 and 23.
     */
    public static final Lazy lazyValue172 = LazyKt.lazy(new ClickHandler(0));
    public static final Lazy lazyValue173 = LazyKt.lazy(new ClickHandler(2));
    public static final Lazy lazyValue174 = LazyKt.lazy(new ClickHandler(3));
    public static final Lazy lazyValue175 = LazyKt.lazy(new ClickHandler(4));
    public static final Lazy lazyValue176 = LazyKt.lazy(new ClickHandler(5));
    public static final Lazy lazyValue177 = LazyKt.lazy(new ClickHandler(6));
    public static final Lazy lazyValue178 = LazyKt.lazy(new ClickHandler(7));
    public static final Lazy lazyValue179 = LazyKt.lazy(new ClickHandler(8));
    public static final Lazy lazyValue180 = LazyKt.lazy(new ClickHandler(9));
    public static final Lazy lazyValue181 = LazyKt.lazy(new ClickHandler(11));
    public static final Lazy lazyValue182 = LazyKt.lazy(new ClickHandler(13));
    public static final Lazy lazyValue183 = LazyKt.lazy(new ClickHandler(14));
    public static final Lazy lazyValue184 = LazyKt.lazy(new ClickHandler(15));
    public static final Lazy lazyValue185 = LazyKt.lazy(new ClickHandler(16));
    public static final Lazy lazyValue186 = LazyKt.lazy(new ClickHandler(17));
    public static final Lazy lazyValue187 = LazyKt.lazy(new ClickHandler(18));
    public static final Lazy lazyValue188 = LazyKt.lazy(new ClickHandler(19));
    public static final Lazy lazyValue189 = LazyKt.lazy(new ClickHandler(20));
    public static final Lazy lazyValue190 = LazyKt.lazy(new ClickHandler(21));
    /**
     * ResourceItemProvider appears only with indices 26 to 29, and no lower index is used in this
     * file.
     */
    public static final Lazy lazyValue191 = LazyKt.lazy(new ResourceItemProvider(27));
    public static final Lazy lazyValue192 = LazyKt.lazy(new ResourceItemProvider(28));
    public static final Lazy lazyValue193 = LazyKt.lazy(new ResourceItemProvider(29));
    /**
     * This AccountState run goes from 0 to 17, skipping 7, 8 and 9, which are declared above.
     * dialogText, at index 2, is the one AccountState slot typed as Lazy<StringResource>.
     */
    public static final Lazy lazyValue194 = LazyKt.lazy(new AccountState(0));
    public static final Lazy lazyValue195 = LazyKt.lazy(new AccountState(1));
    public static final Lazy<StringResource> dialogText = LazyKt.lazy(new AccountState(2));
    public static final Lazy lazyValue197 = LazyKt.lazy(new AccountState(3));
    public static final Lazy lazyValue198 = LazyKt.lazy(new AccountState(4));
    public static final Lazy lazyValue199 = LazyKt.lazy(new AccountState(5));
    public static final Lazy lazyValue200 = LazyKt.lazy(new AccountState(6));
    public static final Lazy lazyValue201 = LazyKt.lazy(new AccountState(10));
    public static final Lazy lazyValue202 = LazyKt.lazy(new AccountState(11));
    public static final Lazy lazyValue203 = LazyKt.lazy(new AccountState(12));
    public static final Lazy lazyValue204 = LazyKt.lazy(new AccountState(13));
    public static final Lazy lazyValue205 = LazyKt.lazy(new AccountState(14));
    public static final Lazy lazyValue206 = LazyKt.lazy(new AccountState(15));
    public static final Lazy lazyValue207 = LazyKt.lazy(new AccountState(16));
    /**
     * AccountState 17 completes indices 0 to 29 for that factory. A slot that is never read costs
     * only the factory object created at class initialization, since its factory never runs.
     */
    public static final Lazy lazyValue208 = LazyKt.lazy(new AccountState(17));
}
