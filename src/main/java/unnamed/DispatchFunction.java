/*
 * Implements several unrelated one-argument functions in one class, with the integer $id fixed at
 * construction choosing which body invoke runs. Two branches fill a Koin module with definitions
 * for the starter screen and the app-update feature. One maps a loading state into a UI state with
 * a step indicator per step, and several print a Throwable's stack trace. A group converts between
 * packed two-float long values, one- and two-float vectors and dp lengths. Each branch casts the
 * argument to the type it expects, so another type fails with ClassCastException, and any id not
 * handled by a case falls to the packed-offset conversion.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.TimeoutCancellationException;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.melvorix.client1.R;
import org.melvorix.client1.starter.presentation.models.LoadStep;

// Several single-argument functions, selected by id.
public final class DispatchFunction implements Function1 {
   /**
    * Selects the branch of invoke; it is final, so one instance always runs the same branch.
    */
   public final int $id;

   public DispatchFunction(int id) {
      this.$id = id;
   }

   /**
    * Returns Unit for branches that act only for their side effect, and a value (Boolean, Integer,
    * vector, UI state or wrapper) for the mapping branches.
    */
   @Override
   public final Object invoke(Object input) {
      int id = this.$id;
      // Read and advanced only by the copy loop of branch 7.
      int index = 0;
      // Result of branch 7; it stays null until the UI state is built.
      LoadingUiState uiState = null;
      switch (id) {
         case 0:
            // Yields Boolean true exactly when the argument is null, and never casts it.
            return input == null;
         case 1: {
            // The cast is the only work done here, so a non-Snapshot argument still fails with
            // ClassCastException before Unit is returned.
            Snapshot snapshot = (Snapshot) input;
            return Unit.INSTANCE;
         }
         case 2: {
            Placeable.PlacementScope placementScope = (Placeable.PlacementScope) input;
            return Unit.INSTANCE;
         }
         case 3: {
            Module module = (Module) input;
            // Registers the starter chain in the module: the data source as a Koin Singleton, so
            // every lookup shares one instance, then repository, interactor, use case and view
            // model as Factory definitions, which create a new instance on each lookup. All use
            // the root-scope qualifier, no name qualifier and no secondary types, so each is found
            // only by its own class.
            StarterDataSourceProvider dataSourceProvider = new StarterDataSourceProvider();
            Qualifier rootQualifier = Qualifiers.rootScope;
            Kind singleton = Kind.Singleton;
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            KClass dataSourceKey = JvmClassMappingKt.getKotlinClass(org.melvorix.client1.starter.data.datasources.StarterDataSource.class);
            BeanDefinition dataSourceDefinition = new BeanDefinition(rootQualifier, dataSourceKey, null, dataSourceProvider, singleton, secondaryTypes);
            module.indexPrimaryType(new SingleInstanceFactory(dataSourceDefinition));
            IndexedDefinitionProvider repositoryProvider = new IndexedDefinitionProvider(11);
            Kind factory = Kind.Factory;
            KClass repositoryKey = JvmClassMappingKt.getKotlinClass(StarterRepository.class);
            BeanDefinition repositoryDefinition = new BeanDefinition(rootQualifier, repositoryKey, null, repositoryProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(repositoryDefinition));
            StarterInteractorProvider interactorProvider = new StarterInteractorProvider();
            KClass interactorKey = JvmClassMappingKt.getKotlinClass(StarterInteractor.class);
            BeanDefinition interactorDefinition = new BeanDefinition(rootQualifier, interactorKey, null, interactorProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(interactorDefinition));
            StarterUseCaseProvider useCaseProvider = new StarterUseCaseProvider();
            KClass useCaseKey = JvmClassMappingKt.getKotlinClass(StarterUseCase.class);
            BeanDefinition useCaseDefinition = new BeanDefinition(rootQualifier, useCaseKey, null, useCaseProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(useCaseDefinition));
            StarterViewModelProvider viewModelProvider = new StarterViewModelProvider();
            KClass viewModelKey = JvmClassMappingKt.getKotlinClass(org.melvorix.client1.starter.presentation.StarterViewModel.class);
            BeanDefinition viewModelDefinition = new BeanDefinition(rootQualifier, viewModelKey, null, viewModelProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(viewModelDefinition));
            return Unit.INSTANCE;
         }
         case 4: {
            StepIndicator indicator = (StepIndicator) input;
            // Maps an indicator to its step index, boxed as an Integer.
            return indicator.index;
         }
         case 5: {
            // Branches 5, 6, 8 and 9 behave alike: they print the throwable's stack trace to
            // System.err and return Unit, so the error is logged but not rethrown.
            Throwable error = (Throwable) input;
            error.printStackTrace();
            return Unit.INSTANCE;
         }
         case 6: {
            Throwable error = (Throwable) input;
            error.printStackTrace();
            return Unit.INSTANCE;
         }
         case 7: {
            // Builds the loading screen state from the text, the fixed logo drawable and one
            // StepIndicator per step. For example with currentStep 2 and steps indexed 0 to 4,
            // steps 0, 1 and 2 get the ball drawable matching their LoadStep, step 2 alone is
            // marked current, and steps 3 and 4 get the shadow ball.
            LoadingState state = (LoadingState) input;
            String text = state.text;
            int logo = R.drawable.start_application_logo_new;
            List steps = state.steps;
            int currentStep = state.currentStep;
            Iterable iterable = (Iterable) steps;
            // Presizes the list to the collection's size, or to 10 when steps is an Iterable that
            // is not a Collection.
            int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            ArrayList list = new ArrayList<>(capacity);
            for (StepItem item : (Iterable<StepItem>) iterable) {
               int stepIndex = item.index;
               // The current flag compares the item's own index, not its position in the list, so
               // every item whose index equals currentStep is marked.
               boolean current = stepIndex == currentStep;
               int icon;
               // Steps up to and including the current one count as reached and pick one of eight
               // numbered balls by their LoadStep constant, ZERO giving the first ball and SEVEN
               // the eighth.
               if (stepIndex <= currentStep) {
                  LoadStep step = item.step;
                  switch (step) {
                     case ZERO:
                        icon = R.drawable.ic_ball_1;
                        break;
                     case ONE:
                        icon = R.drawable.ic_ball_2;
                        break;
                     case TWO:
                        icon = R.drawable.ic_ball_3;
                        break;
                     case THREE:
                        icon = R.drawable.ic_ball_4;
                        break;
                     case FOUR:
                        icon = R.drawable.ic_ball_5;
                        break;
                     case FIVE:
                        icon = R.drawable.ic_ball_6;
                        break;
                     case SIX:
                        icon = R.drawable.ic_ball_7;
                        break;
                     case SEVEN:
                        icon = R.drawable.ic_ball_8;
                        break;
                     default:
                        WhenBranchErrors.noBranchMatched();
                        return uiState;
                  }
               } else {
                  icon = R.drawable.ic_shadow_ball;
               }
               list.add(new StepIndicator(stepIndex, icon, current));
            }
            PersistentItems items;
            // The fresh ArrayList is turned into the persistent list type before it is stored in
            // the UI state; when it is not already one, the items start from the shared empty
            // instance.
            if (list instanceof PersistentItems) {
               items = (PersistentItems) list;
            } else {
               items = null;
            }
            if (items == null) {
               SmallPersistentItems empty = SmallPersistentItems.EMPTY;
               items = empty;
               Object[] buffer = empty.buffer;
               // An empty step list keeps the shared empty instance as the result without copying.
               if (!list.isEmpty()) {
                  int size = empty.size();
                  // Small lists are copied into one flat buffer, larger ones go through the builder
                  if (list.size() + size <= 32) {
                     int emptySize = empty.size();
                     // The copy keeps the empty instance's existing elements first and appends the
                     // new items after them, growing the buffer to the combined size; for example
                     // eight steps plus the existing count stay within 32 and land in one flat
                     // array.
                     Object[] copy = Arrays.copyOf(buffer, list.size() + emptySize);
                     int position = empty.size();
                     int count = list.size();
                     while (index < count) {
                        Object element = list.get(index);
                        index++;
                        copy[position] = element;
                        position++;
                     }
                     items = new SmallPersistentItems(copy);
                  } else {
                     // Above 32 combined elements the builder is seeded with the empty instance's
                     // buffer as its tail, no root, shift 0 and that instance's size as count, so
                     // addAll appends after the existing elements before build produces the final
                     // items.
                     PersistentItemsBuilder builder = new PersistentItemsBuilder();
                     builder.shift = 0;
                     builder.source = empty;
                     builder.ownership = new Ownership();
                     builder.root = null;
                     builder.tail = buffer;
                     builder.count = items.size();
                     builder.addAll(list);
                     items = builder.build();
                  }
               }
            }
            uiState = new LoadingUiState(text, logo, items);
            return uiState;
         }
         case 8: {
            Throwable error = (Throwable) input;
            error.printStackTrace();
            return Unit.INSTANCE;
         }
         case 9:
            ((Throwable) input).printStackTrace();
            return Unit.INSTANCE;
         case 10: {
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) input;
            SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getIsContainer();
            Boolean value = Boolean.TRUE;
            // Sets the node's isContainer semantics property to true on the given receiver.
            receiver.set(key, value);
            return Unit.INSTANCE;
         }
         case 11:
            return Unit.INSTANCE;
         case 12:
            // Constant predicate: every argument yields Boolean true.
            return Boolean.TRUE;
         case 13:
            // Only a TimeoutCancellationException leads to the coroutine dump; any other Throwable
            // returns Unit untouched.
            if ((Throwable) input instanceof TimeoutCancellationException) {
               AtomicInteger installations = CoroutineDebugProbes.installations;
               // Dumping happens only when the probes' installation count is positive; the count
               // is incremented first, and uninstall is called afterwards on both the normal and
               // the exception path so the increment is always paired.
               if (installations.get() > 0) {
                  if (installations.incrementAndGet() <= 1) {
                     // When the increment leaves the count at 1, a daemon cleaner thread is
                     // started and stored in the probes, and the attach callback, if set, receives
                     // true; as a daemon the thread does not keep the JVM alive.
                     IndexedRunnable cleanerTask = new IndexedRunnable(16);
                     CleanerThread cleaner = new CleanerThread(cleanerTask);
                     cleaner.setDaemon(true);
                     cleaner.setName("Coroutines Debugger Cleaner");
                     cleaner.start();
                     CoroutineDebugProbes.cleanerThread = cleaner;
                     Function1 attachCallback = CoroutineDebugProbes.attachCallback;
                     if (attachCallback != null) {
                        attachCallback.invoke(Boolean.TRUE);
                     }
                  }
                  try {
                     PrintStream err = System.err;
                     // Holding System.err's monitor keeps other threads' PrintStream writes, which
                     // lock the same stream, out of the middle of the dump; the flush then pushes
                     // it out before uninstall.
                     synchronized (err) {
                        CoroutineDebugProbes.dumpCoroutines(err);
                     }
                     System.err.flush();
                  } catch (Throwable error) {
                     CoroutineDebugProbes.uninstall();
                     throw error;
                  }
                  CoroutineDebugProbes.uninstall();
               }
               throw null;
            }
            return Unit.INSTANCE;
         case 14: {
            List values = (List) input;
            Object vertical = values.get(1);
            // Expects a two-element list: index 0 a Float amount and index 1 a Boolean orientation
            // flag. For example [3.5f, true] gives Vertical with 3.5 and [3.5f, false] gives
            // Horizontal; a shorter list throws IndexOutOfBoundsException and a null element fails
            // on unboxing.
            Orientation orientation = ((Boolean) vertical).booleanValue() ? Orientation.Vertical
                  : Orientation.Horizontal;
            Object amount = values.get(0);
            float floatValue = (Float) amount;
            return new OrientedValue(orientation, floatValue);
         }
         case 15: {
            IgnoredUpdate update = (IgnoredUpdate) input;
            return Unit.INSTANCE;
         }
         case 16: {
            PackedOffset offset = (PackedOffset) input;
            throw null;
         }
         case 17: {
            Throwable error = (Throwable) input;
            throw null;
         }
         case 18:
            ((Function0) input).invoke();
            return Unit.INSTANCE;
         case 19: {
            Module module = (Module) input;
            // Registers the app-update chain the same way as branch 3: the store is the only
            // Singleton, while repository, interactor, use case, scenario, handler, manager,
            // controller and view model are Factory definitions under the root-scope qualifier.
            AppUpdateStoreProvider storeProvider = new AppUpdateStoreProvider();
            Qualifier rootQualifier = Qualifiers.rootScope;
            Kind singleton = Kind.Singleton;
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            KClass storeKey = JvmClassMappingKt.getKotlinClass(AppUpdateStore.class);
            BeanDefinition storeDefinition = new BeanDefinition(rootQualifier, storeKey, null, storeProvider, singleton, secondaryTypes);
            module.indexPrimaryType(new SingleInstanceFactory(storeDefinition));
            IndexedDefinitionProvider repositoryProvider = new IndexedDefinitionProvider(16);
            Kind factory = Kind.Factory;
            KClass repositoryKey = JvmClassMappingKt.getKotlinClass(org.melvorix.client1.app_update.data.repositories.AppUpdateRepository.class);
            BeanDefinition repositoryDefinition = new BeanDefinition(rootQualifier, repositoryKey, null, repositoryProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(repositoryDefinition));
            AppUpdateInteractorProvider interactorProvider = new AppUpdateInteractorProvider();
            KClass interactorKey = JvmClassMappingKt.getKotlinClass(AppUpdateInteractor.class);
            BeanDefinition interactorDefinition = new BeanDefinition(rootQualifier, interactorKey, null, interactorProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(interactorDefinition));
            AppUpdateUseCaseProvider useCaseProvider = new AppUpdateUseCaseProvider();
            KClass useCaseKey = JvmClassMappingKt.getKotlinClass(AppUpdateUseCase.class);
            BeanDefinition useCaseDefinition = new BeanDefinition(rootQualifier, useCaseKey, null, useCaseProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(useCaseDefinition));
            AppUpdateScenarioProvider scenarioProvider = new AppUpdateScenarioProvider();
            KClass scenarioKey = JvmClassMappingKt.getKotlinClass(AppUpdateScenario.class);
            BeanDefinition scenarioDefinition = new BeanDefinition(rootQualifier, scenarioKey, null, scenarioProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(scenarioDefinition));
            AppUpdateHandlerProvider handlerProvider = new AppUpdateHandlerProvider();
            KClass handlerKey = JvmClassMappingKt.getKotlinClass(AppUpdateHandler.class);
            BeanDefinition handlerDefinition = new BeanDefinition(rootQualifier, handlerKey, null, handlerProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(handlerDefinition));
            AppUpdateManagerProvider managerProvider = new AppUpdateManagerProvider();
            KClass managerKey = JvmClassMappingKt.getKotlinClass(AppUpdateManager.class);
            BeanDefinition managerDefinition = new BeanDefinition(rootQualifier, managerKey, null, managerProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(managerDefinition));
            AppUpdateControllerProvider controllerProvider = new AppUpdateControllerProvider();
            KClass controllerKey = JvmClassMappingKt.getKotlinClass(AppUpdateController.class);
            BeanDefinition controllerDefinition = new BeanDefinition(rootQualifier, controllerKey, null, controllerProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(controllerDefinition));
            AppUpdateViewModelProvider viewModelProvider = new AppUpdateViewModelProvider();
            KClass viewModelKey = JvmClassMappingKt.getKotlinClass(org.melvorix.client1.app_update.presentation.AppUpdateViewModel.class);
            BeanDefinition viewModelDefinition = new BeanDefinition(rootQualifier, viewModelKey, null, viewModelProvider, factory, secondaryTypes);
            module.indexPrimaryType(new FactoryInstanceFactory(viewModelDefinition));
            return Unit.INSTANCE;
         }
         case 20: {
            float floatValue = (Float) input;
            return new Vector1(floatValue);
         }
         case 21: {
            // Integer to float conversion rounds values above 2^24, so 16777217 becomes
            // 16777216.0.
            float converted = ((Integer) input).intValue();
            return new Vector1(converted);
         }
         case 22:
            // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2; NaN gives 0 and
            // values beyond the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
            return (int) ((Vector1) input).value;
         case 23: {
            // Branches 23 and 24 move the float unchanged between a dp length and a one-float
            // vector, so each undoes the other.
            float value = ((LengthDp) input).value;
            return new Vector1(value);
         }
         case 24: {
            float value = ((Vector1) input).value;
            return new LengthDp(value);
         }
         case 25: {
            // Unpacks the high and low 32 bits into two floats
            PackedDpOffset offset = (PackedDpOffset) input;
            // The shift brings the high word into the low 32 bits and the int cast drops the rest,
            // so sign extension does not matter. For example 0x3F80000040000000 gives x 1.0f and y
            // 2.0f.
            float x = Float.intBitsToFloat((int) (offset.packed >> 32));
            LengthDpCompanion companion = LengthDp.companion;
            float y = Float.intBitsToFloat((int) (offset.packed & 0xffffffffL));
            return new Vector2(x, y);
         }
         case 26: {
            // Packs two floats into the high and low 32 bits
            Vector2 vector = (Vector2) input;
            float x = vector.v1;
            LengthDpCompanion companion = LengthDp.companion;
            float y = vector.v2;
            long high = Float.floatToRawIntBits(x);
            // The mask is needed because floatToRawIntBits of a negative y is a negative int whose
            // sign extension would set all 32 high bits and overwrite x in the OR. Raw bits keep
            // NaN payloads, so packing here and unpacking in branch 25 round-trips exactly.
            long packed = Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
            return new PackedDpOffset(packed);
         }
         case 27: {
            PackedSize size = (PackedSize) input;
            // Branches 27 and 28 use the same bit layout for a size: width in the high word,
            // height in the low word.
            float width = Float.intBitsToFloat((int) (size.packed >> 32));
            float height = Float.intBitsToFloat((int) (size.packed & 0xffffffffL));
            return new Vector2(width, height);
         }
         case 28: {
            Vector2 vector = (Vector2) input;
            float width = vector.v1;
            float height = vector.v2;
            long high = Float.floatToRawIntBits(width);
            long packed = Float.floatToRawIntBits(height) & 0xffffffffL | high << 32;
            return new PackedSize(packed);
         }
         default: {
            // Reached for id 29 and for any other id outside 0 to 28, decoding an offset with x in
            // the high word and y in the low word.
            PackedOffset offset = (PackedOffset) input;
            float x = Float.intBitsToFloat((int) (offset.packed >> 32));
            float y = Float.intBitsToFloat((int) (offset.packed & 0xffffffffL));
            return new Vector2(x, y);
         }
      }
   }
}
