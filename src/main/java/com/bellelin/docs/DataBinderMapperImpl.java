/*
 * Turns layout resource ids and root view tags into binding objects for the data binding runtime.
 * It also answers two reverse lookups: from a tag string to a layout id, and from a variable id to
 * its name. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small private number;
 * getDataBinder switches on that number, checks the root view's tag and constructs the one binding
 * class paired with that layout. getLayoutId reads the same tag strings from InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup; all three tables are filled in static initializers.
 * collectDependencies hands back three further mappers, and a null from getDataBinder signals that
 * this mapper has no binding for the id it was given.
 */
package com.bellelin.docs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AiCreationListRecyclerItemBinding;
import app.databinding.AiDocDetailsActivityBinding;
import app.databinding.AiExampleListRecyclerItemBinding;
import app.databinding.AiGenerateActivityBinding;
import app.databinding.AiGenerateDetailsActivityBinding;
import app.databinding.AiHomeFragmentBinding;
import app.databinding.AiTextResultActivityBinding;
import app.databinding.AppInfoIncludeBinding;
import app.databinding.BoughtResourceRecyclerItemBinding;
import app.databinding.BuyResourceActivityBinding;
import app.databinding.DocumentsActivityBinding;
import app.databinding.ChildCategoryItemBinding;
import app.databinding.ChooseDocsBindingImpl;
import app.databinding.CourseBinding;
import app.databinding.CreationBindingImpl;
import app.databinding.DocDetailsActivityBinding;
import app.databinding.DocListBindingImpl;
import app.databinding.DocListRecyclerItemBinding;
import app.databinding.DocPaymentDialogBinding;
import app.databinding.DocRecommendRecyclerItemBinding;
import app.databinding.DocumentCategoryItemBinding;
import app.databinding.DocumentCategoryItemBindingImpl;
import app.databinding.DownloadBinding;
import app.databinding.ExamplesBinding;
import app.databinding.FileConvertDialogBinding;
import app.databinding.FileItemBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.HorizontalAutoRecyclerItemBinding;
import app.databinding.IconTitleBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ImagePreviewBinding;
import app.databinding.IncludeEtAiBinding;
import app.databinding.KeywordCategoryItemBinding;
import app.databinding.KeywordRecyclerViewBinding;
import app.databinding.LoginActivityBinding;
import app.databinding.MainBinding;
import app.databinding.MemberActivityBinding;
import app.databinding.MenuItemBinding;
import app.databinding.MenuItemBindingImpl;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.MyAiRecordsRecyclerItemBinding;
import app.databinding.OrderItemBindingImpl;
import app.databinding.PaymentOrderBinding;
import app.databinding.RecordsBindingImpl;
import app.databinding.ResourceBindingImpl;
import app.databinding.ResourceDetailsActivityBinding;
import app.databinding.ResourceDetailsBinding;
import app.databinding.CategoryBinding;
import app.databinding.ResourceBinding;
import app.databinding.ResourceItemBindingImpl;
import app.databinding.SearchActivityBinding;
import app.databinding.SettingActivityBinding;
import app.databinding.VideoDialogBinding;
import app.databinding.ShowAiMemberDialogBinding;
import app.databinding.ShowDownloadDocDialogBinding;
import app.databinding.ShowPrivacyDialogBinding;
import app.databinding.ShowPrivacyOutDialogBinding;
import app.databinding.DialogBindingImpl;
import app.databinding.TopViewBinding;
import app.databinding.TitleBarBinding;
import app.databinding.TitleBarBindingImpl;
import app.databinding.TitleBindingImpl;
import app.databinding.FragmentHostBinding;
import app.databinding.ToolsBinding;
import app.databinding.ToolsItemBinding;
import app.databinding.ToolItemBindingImpl;
import app.databinding.TopViewWithTitleBinding;
import app.databinding.CommentItemBindingImpl;
import app.databinding.MemberPackageBindingImpl;
import app.databinding.VipPackageRecyclerViewBinding;
import app.databinding.VipPaymentDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource IDs to generated binding classes so the data binding runtime can build a
 * binding from an inflated view. Each layout gets a private number from 1 to 71, and getDataBinder
 * switches on that number, not on the R.layout value. Adding a layout takes five matching edits: a
 * new constant, a put in the static block, a case in the switch, the binding import and a put in
 * InnerLayoutIdLookup. If one of the first four is left out, that layout silently falls through to
 * the null return.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this module". A layout given the number 0 would
   * never reach the switch. The numbers are compile-time constants so they can serve as case
   * labels, and the compiler rejects two case labels with the same value, which keeps every number
   * distinct.
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;

  private static final int LAYOUT_AICREATIONLISTRECYCLERITEM = 2;

  private static final int LAYOUT_AIDOCDETAILSACTIVITY = 3;

  private static final int LAYOUT_AIEXAMPLELISTRECYCLERITEM = 4;

  private static final int LAYOUT_AIEXAMPLESFRAGMENT = 5;

  private static final int LAYOUT_AIGENERATEACTIVITY = 6;

  private static final int LAYOUT_AIGENERATEDETAILSACTIVITY = 7;

  private static final int LAYOUT_AIHOMEFRAGMENT = 8;

  private static final int LAYOUT_AITEXTRESULTACTIVITY = 9;

  private static final int LAYOUT_BOUGHTDOCSRECYCLERITEM = 10;

  private static final int LAYOUT_BOUGHTRESOURCERECYCLERITEM = 11;

  private static final int LAYOUT_BUYRESOURCEACTIVITY = 12;

  private static final int LAYOUT_CHOICELISTRECYCLERITEM = 13;

  private static final int LAYOUT_DETAILSPICRECYCLERITEM = 14;

  private static final int LAYOUT_DOCDETAILSACTIVITY = 15;

  private static final int LAYOUT_DOCLISTFRAGMENT = 16;

  private static final int LAYOUT_DOCLISTRECYCLERITEM = 17;

  private static final int LAYOUT_DOCPAYMENTDIALOG = 18;

  private static final int LAYOUT_DOCRECOMMENDRECYCLERITEM = 19;

  private static final int LAYOUT_DOCUMENTSACTIVITY = 20;

  private static final int LAYOUT_EMPTYLAYOUT = 21;

  private static final int LAYOUT_FILECATEGORYACTIVITY = 22;

  private static final int LAYOUT_FILECHOICEACTIVITY = 23;

  private static final int LAYOUT_FILECONVERTDIALOG = 24;

  private static final int LAYOUT_FILELISTRECYCLERITEM = 25;

  private static final int LAYOUT_HOMECATEGORYRECYCLERITEM = 26;

  private static final int LAYOUT_HOMECHILDCATEGORYRECYCLERVIEW = 27;

  private static final int LAYOUT_HOMEFRAGMENT = 28;

  private static final int LAYOUT_HOMETITLERECYCLERVIEW = 29;

  private static final int LAYOUT_HORIZONTALAUTORECYCLERITEM = 30;

  private static final int LAYOUT_HOTKEYWORDRECYCLERITEM = 31;

  private static final int LAYOUT_HTMLACTIVITY = 32;

  private static final int LAYOUT_IMAGEACTIVITY = 33;

  private static final int LAYOUT_INCLUDEDETAILSTITLE = 34;

  private static final int LAYOUT_INCLUDEETAI = 35;

  private static final int LAYOUT_INCLUDELIGHTNINGTITLE = 36;

  private static final int LAYOUT_KEYWORDRECYCLERVIEW = 37;

  private static final int LAYOUT_LOGINACTIVITY = 38;

  private static final int LAYOUT_MAINACTIVITY = 39;

  private static final int LAYOUT_MEMBERACTIVITY = 40;

  private static final int LAYOUT_MINEFRAGMENT = 41;

  private static final int LAYOUT_MYAIDOCSACTIVITY = 42;

  private static final int LAYOUT_MYAIDOCSRECYCLERITEM = 43;

  private static final int LAYOUT_MYAIRECORDSRECYCLERITEM = 44;

  private static final int LAYOUT_MYDOWNLOADACTIVITY = 45;

  private static final int LAYOUT_ORDERLISTRECYCLERITEM = 46;

  private static final int LAYOUT_PAYMENTFINISHACTIVITY = 47;

  private static final int LAYOUT_PROFILEMENUITEM = 48;

  private static final int LAYOUT_RECORDSACTIVITY = 49;

  private static final int LAYOUT_RESOURCEBUYACTIVITY = 50;

  private static final int LAYOUT_RESOURCEDETAILSACTIVITY = 51;

  private static final int LAYOUT_RESOURCEFRAGMENT = 52;

  private static final int LAYOUT_RESOURCELISTFRAGMENT = 53;

  private static final int LAYOUT_RESOURCELISTRECYCLERITEM = 54;

  private static final int LAYOUT_SEARCHACTIVITY = 55;

  private static final int LAYOUT_SETTINGACTIVITY = 56;

  private static final int LAYOUT_SHOWAIGENERATINGDIALOG = 57;

  private static final int LAYOUT_SHOWAIMEMBERDIALOG = 58;

  private static final int LAYOUT_SHOWDOWNLOADDOCDILAOG = 59;

  private static final int LAYOUT_SHOWPRIVACYDIALOG = 60;

  private static final int LAYOUT_SHOWPRIVACYOUTDIALOG = 61;

  private static final int LAYOUT_SHOWRESULTGENERATEDDIALOG = 62;

  private static final int LAYOUT_SPLASHACTIVITY = 63;

  private static final int LAYOUT_TOOLSACTIVITY = 64;

  private static final int LAYOUT_TOOLSFRAGMENT = 65;

  private static final int LAYOUT_TOOLSGRIDRECYCLERITEM = 66;

  private static final int LAYOUT_TOOLSTITLERECYCLERITEM = 67;

  private static final int LAYOUT_VERTICALAUTORECYCLERVIEW = 68;

  private static final int LAYOUT_VIPPACKAGEFLATRECYCLERITEM = 69;

  private static final int LAYOUT_VIPPACKAGERECYCLERVIEW = 70;

  /**
   * 71 is both the highest number and the count of layouts. The lookup below is sized to it, the
   * static block puts exactly 71 entries, and the switch in getDataBinder has one case for each
   * number from 1 to 71.
   */
  private static final int LAYOUT_VIPPAYMENTDIALOG = 71;

  /**
   * Keys are R.layout resource ids and values are the private numbers above. The capacity 71
   * matches the 71 puts in the static block, so filling it needs no growth; a further put only
   * makes the array grow. SparseIntArray keeps its keys sorted and finds them by binary search, so
   * the alphabetical order of the puts below has no effect on lookups.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Runs once, when the class is initialized, before any method of the class can read the table.
    // Each R.layout value is an id assigned by the resource build. Mapping it to a number from 1
    // to 71 lets the switch use constant case labels however those ids are assigned. A repeated
    // R.layout key would overwrite the earlier entry and leave one of the two numbers unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_creation_list_recycler_item, LAYOUT_AICREATIONLISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_doc_details_activity, LAYOUT_AIDOCDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_example_list_recycler_item, LAYOUT_AIEXAMPLELISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_examples_fragment, LAYOUT_AIEXAMPLESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_generate_activity, LAYOUT_AIGENERATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_generate_details_activity, LAYOUT_AIGENERATEDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_home_fragment, LAYOUT_AIHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_text_result_activity, LAYOUT_AITEXTRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bought_docs_recycler_item, LAYOUT_BOUGHTDOCSRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bought_resource_recycler_item, LAYOUT_BOUGHTRESOURCERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_resource_activity, LAYOUT_BUYRESOURCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choice_list_recycler_item, LAYOUT_CHOICELISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_pic_recycler_item, LAYOUT_DETAILSPICRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_details_activity, LAYOUT_DOCDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_list_fragment, LAYOUT_DOCLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_list_recycler_item, LAYOUT_DOCLISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_payment_dialog, LAYOUT_DOCPAYMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_recommend_recycler_item, LAYOUT_DOCRECOMMENDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents_activity, LAYOUT_DOCUMENTSACTIVITY);
    // R.layout.empty_layout maps to 21, so getDataBinder reaches case LAYOUT_EMPTYLAYOUT for it
    // and builds an IconTitleBinding when the root tag is "layout/empty_layout_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_category_activity, LAYOUT_FILECATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_choice_activity, LAYOUT_FILECHOICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_convert_dialog, LAYOUT_FILECONVERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_list_recycler_item, LAYOUT_FILELISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_category_recycler_item, LAYOUT_HOMECATEGORYRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_child_category_recycler_view, LAYOUT_HOMECHILDCATEGORYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_title_recycler_view, LAYOUT_HOMETITLERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_auto_recycler_item, LAYOUT_HORIZONTALAUTORECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_keyword_recycler_item, LAYOUT_HOTKEYWORDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.html_activity, LAYOUT_HTMLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_activity, LAYOUT_IMAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_details_title, LAYOUT_INCLUDEDETAILSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_et_ai, LAYOUT_INCLUDEETAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_lightning_title, LAYOUT_INCLUDELIGHTNINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyword_recycler_view, LAYOUT_KEYWORDRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_activity, LAYOUT_MEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ai_docs_activity, LAYOUT_MYAIDOCSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ai_docs_recycler_item, LAYOUT_MYAIDOCSRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ai_records_recycler_item, LAYOUT_MYAIRECORDSRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_download_activity, LAYOUT_MYDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_recycler_item, LAYOUT_ORDERLISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_finish_activity, LAYOUT_PAYMENTFINISHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_menu_item, LAYOUT_PROFILEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.records_activity, LAYOUT_RECORDSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_buy_activity, LAYOUT_RESOURCEBUYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_details_activity, LAYOUT_RESOURCEDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_fragment, LAYOUT_RESOURCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_list_fragment, LAYOUT_RESOURCELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_list_recycler_item, LAYOUT_RESOURCELISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_ai_generating_dialog, LAYOUT_SHOWAIGENERATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_ai_member_dialog, LAYOUT_SHOWAIMEMBERDIALOG);
    // The R.layout name here, the tag literal that getDataBinder compares and the key in
    // InnerLayoutIdLookup all use the spelling show_download_doc_dilaog. Tag comparisons are
    // exact. If the spelling changed in one place but not the others, the tag check would throw,
    // or getLayoutId would return 0, for this layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_download_doc_dilaog, LAYOUT_SHOWDOWNLOADDOCDILAOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_privacy_dialog, LAYOUT_SHOWPRIVACYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_privacy_out_dialog, LAYOUT_SHOWPRIVACYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_result_generated_dialog, LAYOUT_SHOWRESULTGENERATEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_activity, LAYOUT_TOOLSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_fragment, LAYOUT_TOOLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_grid_recycler_item, LAYOUT_TOOLSGRIDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_title_recycler_item, LAYOUT_TOOLSTITLERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_auto_recycler_view, LAYOUT_VERTICALAUTORECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_package_flat_recycler_item, LAYOUT_VIPPACKAGEFLATRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_package_recycler_view, LAYOUT_VIPPACKAGERECYCLERVIEW);
    // Last of the 71 entries; its number, 71, is the highest value the table holds and the size it
    // was created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_payment_dialog, LAYOUT_VIPPAYMENTDIALOG);
  }

  /**
   * Returns three further mappers for the data binding runtime to use alongside this one. A new
   * list and three new mapper instances are built on every call. The list capacity 3 matches the
   * three adds, and the list order is the order of the adds below. The first mapper comes from the
   * androidx data binding base adapters library; the other two are named here only by their
   * packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.bellelin.arch.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated layout from its single root view. The result is null when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout the method either returns a
   * new binding or throws, so a tag that does not match the expected string is an error rather
   * than a null. The component argument is handed unchanged to the chosen binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so an id from another module, or
    // from a layout without data binding, yields 0 here. Example: R.layout.search_activity gives
    // 55, while an id absent from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero skips straight to the final return null before the view is touched. A layout unknown to
    // this mapper therefore never throws here, even when its root view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared against string literals below. It is typed Object, so
      // any kind of tag value can arrive here.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding. It fails
      // here with a RuntimeException rather than reaching the per-case IllegalArgumentException,
      // whose message would otherwise end with "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal, "layout/" plus the layout name plus "_0", and
      // either returns a new binding or throws, so no case falls through into the next. There is
      // no default branch. A number without a case would drop out of the switch to return null,
      // but every number the table holds has a case.
      switch(localizedLayoutId) {
        // Traced: R.layout.about_activity maps to 1 and lands here. A root tag of
        // "layout/about_activity_0" returns a new AppInfoIncludeBinding, and any other non-null
        // tag reaches the throw below.
        case  LAYOUT_ABOUTACTIVITY: {
          // Calling equals on the literal, not on tag, works for any tag type: a tag that is not a
          // String, such as an Integer, simply compares unequal and leads to the throw.
          if ("layout/about_activity_0".equals(tag)) {
            return new AppInfoIncludeBinding(component, view);
          }
          // The message appends the received tag by string concatenation. For a tag
          // "layout/about_activity_1" it reads: The tag for about_activity is invalid. Received:
          // layout/about_activity_1. A non-String tag appears through its toString.
          throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AICREATIONLISTRECYCLERITEM: {
          if ("layout/ai_creation_list_recycler_item_0".equals(tag)) {
            return new AiCreationListRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_creation_list_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AIDOCDETAILSACTIVITY: {
          if ("layout/ai_doc_details_activity_0".equals(tag)) {
            return new AiDocDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_doc_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AIEXAMPLELISTRECYCLERITEM: {
          if ("layout/ai_example_list_recycler_item_0".equals(tag)) {
            return new AiExampleListRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_example_list_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AIEXAMPLESFRAGMENT: {
          if ("layout/ai_examples_fragment_0".equals(tag)) {
            return new ExamplesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_examples_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AIGENERATEACTIVITY: {
          if ("layout/ai_generate_activity_0".equals(tag)) {
            return new AiGenerateActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_generate_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AIGENERATEDETAILSACTIVITY: {
          if ("layout/ai_generate_details_activity_0".equals(tag)) {
            return new AiGenerateDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_generate_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AIHOMEFRAGMENT: {
          if ("layout/ai_home_fragment_0".equals(tag)) {
            return new AiHomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AITEXTRESULTACTIVITY: {
          if ("layout/ai_text_result_activity_0".equals(tag)) {
            return new AiTextResultActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_text_result_activity is invalid. Received: " + tag);
        }
        // The class built for a layout need not carry the layout's name: bought_docs_recycler_item
        // yields an OrderItemBindingImpl. The return in each case is the only place in this class
        // that pairs a layout with its binding, so choosing a different binding for a layout means
        // editing that return.
        case  LAYOUT_BOUGHTDOCSRECYCLERITEM: {
          if ("layout/bought_docs_recycler_item_0".equals(tag)) {
            return new OrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bought_docs_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOUGHTRESOURCERECYCLERITEM: {
          if ("layout/bought_resource_recycler_item_0".equals(tag)) {
            return new BoughtResourceRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bought_resource_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYRESOURCEACTIVITY: {
          if ("layout/buy_resource_activity_0".equals(tag)) {
            return new BuyResourceActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_resource_activity is invalid. Received: " + tag);
        }
        // choice_list_recycler_item builds MenuItemBinding here, while profile_menu_item, number
        // 48, builds MenuItemBindingImpl. The two are separate cases, so editing one leaves the
        // other layout's binding unchanged.
        case  LAYOUT_CHOICELISTRECYCLERITEM: {
          if ("layout/choice_list_recycler_item_0".equals(tag)) {
            return new MenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for choice_list_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSPICRECYCLERITEM: {
          if ("layout/details_pic_recycler_item_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for details_pic_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCDETAILSACTIVITY: {
          if ("layout/doc_details_activity_0".equals(tag)) {
            return new DocDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_details_activity is invalid. Received: " + tag);
        }
        // doc_list_fragment, number 16, builds ResourceBindingImpl, while resource_list_fragment,
        // number 53, builds ResourceBinding. Each case constructs exactly the class its return
        // names.
        case  LAYOUT_DOCLISTFRAGMENT: {
          if ("layout/doc_list_fragment_0".equals(tag)) {
            return new ResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCLISTRECYCLERITEM: {
          if ("layout/doc_list_recycler_item_0".equals(tag)) {
            return new DocListRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_list_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCPAYMENTDIALOG: {
          if ("layout/doc_payment_dialog_0".equals(tag)) {
            return new DocPaymentDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_payment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCRECOMMENDRECYCLERITEM: {
          if ("layout/doc_recommend_recycler_item_0".equals(tag)) {
            return new DocRecommendRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_recommend_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSACTIVITY: {
          if ("layout/documents_activity_0".equals(tag)) {
            return new DocumentsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for documents_activity is invalid. Received: " + tag);
        }
        // Traced: R.layout.empty_layout maps to 21 and reaches this case. With the tag
        // "layout/empty_layout_0" the result is an IconTitleBinding, and with
        // "layout/empty_layout" (no suffix) the equals fails and the throw runs.
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new IconTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILECATEGORYACTIVITY: {
          if ("layout/file_category_activity_0".equals(tag)) {
            return new ChooseDocsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_category_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FILECHOICEACTIVITY: {
          if ("layout/file_choice_activity_0".equals(tag)) {
            return new DocListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_choice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FILECONVERTDIALOG: {
          if ("layout/file_convert_dialog_0".equals(tag)) {
            return new FileConvertDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for file_convert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FILELISTRECYCLERITEM: {
          if ("layout/file_list_recycler_item_0".equals(tag)) {
            return new FileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for file_list_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECATEGORYRECYCLERITEM: {
          if ("layout/home_category_recycler_item_0".equals(tag)) {
            return new DocumentCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_category_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECHILDCATEGORYRECYCLERVIEW: {
          if ("layout/home_child_category_recycler_view_0".equals(tag)) {
            return new ChildCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_child_category_recycler_view is invalid. Received: " + tag);
        }
        // R.layout.home_fragment maps to 28 in the static block, so this case runs for it. With
        // the tag "layout/home_fragment_0" it returns a HomeFragmentBinding. A null tag never gets
        // this far because of the null check above the switch.
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        // home_title_recycler_view, number 29, builds DocumentCategoryItemBindingImpl, while
        // home_category_recycler_item, number 26, builds DocumentCategoryItemBinding.
        case  LAYOUT_HOMETITLERECYCLERVIEW: {
          if ("layout/home_title_recycler_view_0".equals(tag)) {
            return new DocumentCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_title_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALAUTORECYCLERITEM: {
          if ("layout/horizontal_auto_recycler_item_0".equals(tag)) {
            return new HorizontalAutoRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_auto_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTKEYWORDRECYCLERITEM: {
          if ("layout/hot_keyword_recycler_item_0".equals(tag)) {
            return new KeywordCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_keyword_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HTMLACTIVITY: {
          if ("layout/html_activity_0".equals(tag)) {
            return new CourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for html_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEACTIVITY: {
          if ("layout/image_activity_0".equals(tag)) {
            return new ImagePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_activity is invalid. Received: " + tag);
        }
        // include_details_title, number 34, builds TitleBarBinding, while include_lightning_title,
        // number 36, builds TitleBarBindingImpl. Each is matched only by its own tag literal.
        case  LAYOUT_INCLUDEDETAILSTITLE: {
          if ("layout/include_details_title_0".equals(tag)) {
            return new TitleBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_details_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEETAI: {
          if ("layout/include_et_ai_0".equals(tag)) {
            return new IncludeEtAiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_et_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELIGHTNINGTITLE: {
          if ("layout/include_lightning_title_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_lightning_title is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYWORDRECYCLERVIEW: {
          if ("layout/keyword_recycler_view_0".equals(tag)) {
            return new KeywordRecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for keyword_recycler_view is invalid. Received: " + tag);
        }
        // Traced: R.layout.login_activity maps to 38. The tag "layout/login_activity_0" returns a
        // LoginActivityBinding; a tag naming some other layout, such as "layout/main_activity_0",
        // is rejected here even though it is valid for case 39, because each case checks only its
        // own literal.
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERACTIVITY: {
          if ("layout/member_activity_0".equals(tag)) {
            return new MemberActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for member_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYAIDOCSACTIVITY: {
          if ("layout/my_ai_docs_activity_0".equals(tag)) {
            return new CreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ai_docs_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYAIDOCSRECYCLERITEM: {
          if ("layout/my_ai_docs_recycler_item_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ai_docs_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYAIRECORDSRECYCLERITEM: {
          if ("layout/my_ai_records_recycler_item_0".equals(tag)) {
            return new MyAiRecordsRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ai_records_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOWNLOADACTIVITY: {
          if ("layout/my_download_activity_0".equals(tag)) {
            return new DownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_download_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTRECYCLERITEM: {
          if ("layout/order_list_recycler_item_0".equals(tag)) {
            return new PaymentOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_list_recycler_item is invalid. Received: " + tag);
        }
        // payment_finish_activity, number 47, builds ResourceDetailsBinding, while
        // resource_details_activity, number 51, builds ResourceDetailsActivityBinding. Both names
        // share a prefix, but they are distinct classes chosen by distinct cases.
        case  LAYOUT_PAYMENTFINISHACTIVITY: {
          if ("layout/payment_finish_activity_0".equals(tag)) {
            return new ResourceDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_finish_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEMENUITEM: {
          if ("layout/profile_menu_item_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDSACTIVITY: {
          if ("layout/records_activity_0".equals(tag)) {
            return new RecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for records_activity is invalid. Received: " + tag);
        }
        // resource_buy_activity, number 50, builds TopViewWithTitleBinding, and splash_activity,
        // number 63, builds TopViewBinding.
        case  LAYOUT_RESOURCEBUYACTIVITY: {
          if ("layout/resource_buy_activity_0".equals(tag)) {
            return new TopViewWithTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for resource_buy_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOURCEDETAILSACTIVITY: {
          if ("layout/resource_details_activity_0".equals(tag)) {
            return new ResourceDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for resource_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOURCEFRAGMENT: {
          if ("layout/resource_fragment_0".equals(tag)) {
            return new CategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for resource_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOURCELISTFRAGMENT: {
          if ("layout/resource_list_fragment_0".equals(tag)) {
            return new ResourceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for resource_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOURCELISTRECYCLERITEM: {
          if ("layout/resource_list_recycler_item_0".equals(tag)) {
            return new ResourceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resource_list_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITY: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
        // show_ai_generating_dialog, number 57, builds VideoDialogBinding here.
        case  LAYOUT_SHOWAIGENERATINGDIALOG: {
          if ("layout/show_ai_generating_dialog_0".equals(tag)) {
            return new VideoDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for show_ai_generating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWAIMEMBERDIALOG: {
          if ("layout/show_ai_member_dialog_0".equals(tag)) {
            return new ShowAiMemberDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for show_ai_member_dialog is invalid. Received: " + tag);
        }
        // The literal keeps the spelling dilaog used by the layout's resource name. The comparison
        // is exact and case-sensitive, so a tag spelled any other way throws here.
        case  LAYOUT_SHOWDOWNLOADDOCDILAOG: {
          if ("layout/show_download_doc_dilaog_0".equals(tag)) {
            return new ShowDownloadDocDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for show_download_doc_dilaog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWPRIVACYDIALOG: {
          if ("layout/show_privacy_dialog_0".equals(tag)) {
            return new ShowPrivacyDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for show_privacy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWPRIVACYOUTDIALOG: {
          if ("layout/show_privacy_out_dialog_0".equals(tag)) {
            return new ShowPrivacyOutDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for show_privacy_out_dialog is invalid. Received: " + tag);
        }
        // show_result_generated_dialog, number 62, builds DialogBindingImpl.
        case  LAYOUT_SHOWRESULTGENERATEDDIALOG: {
          if ("layout/show_result_generated_dialog_0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_result_generated_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new TopViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        // tools_activity, number 64, builds FragmentHostBinding, while tools_fragment, number 65,
        // builds ToolsBinding.
        case  LAYOUT_TOOLSACTIVITY: {
          if ("layout/tools_activity_0".equals(tag)) {
            return new FragmentHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSFRAGMENT: {
          if ("layout/tools_fragment_0".equals(tag)) {
            return new ToolsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSGRIDRECYCLERITEM: {
          if ("layout/tools_grid_recycler_item_0".equals(tag)) {
            return new ToolsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_grid_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSTITLERECYCLERITEM: {
          if ("layout/tools_title_recycler_item_0".equals(tag)) {
            return new ToolItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_title_recycler_item is invalid. Received: " + tag);
        }
        // vertical_auto_recycler_view, number 68, builds CommentItemBindingImpl.
        case  LAYOUT_VERTICALAUTORECYCLERVIEW: {
          if ("layout/vertical_auto_recycler_view_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_auto_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPPACKAGEFLATRECYCLERITEM: {
          if ("layout/vip_package_flat_recycler_item_0".equals(tag)) {
            return new MemberPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_package_flat_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPPACKAGERECYCLERVIEW: {
          if ("layout/vip_package_recycler_view_0".equals(tag)) {
            return new VipPackageRecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_package_recycler_view is invalid. Received: " + tag);
        }
        // Last case, number 71. After it the switch closes with no default, so control reaches
        // return null only when no case matched.
        case  LAYOUT_VIPPAYMENTDIALOG: {
          if ("layout/vip_payment_dialog_0".equals(tag)) {
            return new VipPaymentDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_payment_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning this mapper has nothing for layoutId. A
    // known layout never gets here, because its case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. For a layout in the table it
   * reads only the first view's tag and throws if that tag is null. Every other path, including a
   * known layout with a tagged first view, ends in null, because no case here constructs a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty views returns null at once, which also guarantees that views[0] below is in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the layout is not in this module's table,
    // and the tag is then never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on any further root views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Gives the layout id for a root tag of the form "layout/<name>_0", or 0 when the tag is null or
   * not a layout of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is consulted. This is the same 0 an unknown tag
    // gets, so callers see one value for "no layout".
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and runs its static
    // block, so the 71-entry map is built on the first getLayoutId call rather than when this
    // class loads. Matching is exact: "layout/login_activity_0" gives R.layout.login_activity,
    // while "layout/login_activity_1" or "Layout/login_activity_0" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing. Returning tmpVal directly for a missing key would
    // unbox null and throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a variable id that the bindings of this module use in setVariable, or null
   * for an id they do not use.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 7 comes back as null.
    // Traced: 1 gives "clickProxy", 7 gives "viewModel", and 8 gives null. The first call also
    // initializes InnerBrLookup, which fills its table at that moment.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeps the table behind convertBrIdToString in its own nested class. The table is therefore
   * filled when that method first reads sKeys, not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * The capacity 8 matches the eight ids, 0 to 7, put below. SparseArray stores only the ids
     * actually put, so a gap in ids would cost nothing and a missing id would read as null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all", the id data binding uses when every property is reported as changed at
      // once.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickProxy");
      sKeys.put(2, "details");
      sKeys.put(3, "icon");
      sKeys.put(4, "title");
      sKeys.put(5, "m");
      sKeys.put(6, "text");
      // 7 is the highest id. Any larger id, or any negative id, maps to no name.
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Backs getLayoutId with a map from root tag string to R.layout id, the reverse of the tag check
   * in getDataBinder. Each key here is the same literal that getDataBinder compares for that
   * layout. So a tag this map accepts also passes that check, and the id it returns is one
   * INTERNAL_LAYOUT_ID_LOOKUP recognizes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(71) rounds its table up to 128 buckets. With the default load factor of 0.75 it
     * resizes only after 96 entries, so the 71 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // The values use this package's R class fully qualified. It is the same R that the outer
      // static block refers to unqualified, so both tables hold identical layout ids. A duplicate
      // key here would replace the earlier value.
      sKeys.put("layout/about_activity_0", com.bellelin.docs.R.layout.about_activity);
      sKeys.put("layout/ai_creation_list_recycler_item_0", com.bellelin.docs.R.layout.ai_creation_list_recycler_item);
      sKeys.put("layout/ai_doc_details_activity_0", com.bellelin.docs.R.layout.ai_doc_details_activity);
      sKeys.put("layout/ai_example_list_recycler_item_0", com.bellelin.docs.R.layout.ai_example_list_recycler_item);
      sKeys.put("layout/ai_examples_fragment_0", com.bellelin.docs.R.layout.ai_examples_fragment);
      sKeys.put("layout/ai_generate_activity_0", com.bellelin.docs.R.layout.ai_generate_activity);
      sKeys.put("layout/ai_generate_details_activity_0", com.bellelin.docs.R.layout.ai_generate_details_activity);
      sKeys.put("layout/ai_home_fragment_0", com.bellelin.docs.R.layout.ai_home_fragment);
      sKeys.put("layout/ai_text_result_activity_0", com.bellelin.docs.R.layout.ai_text_result_activity);
      sKeys.put("layout/bought_docs_recycler_item_0", com.bellelin.docs.R.layout.bought_docs_recycler_item);
      sKeys.put("layout/bought_resource_recycler_item_0", com.bellelin.docs.R.layout.bought_resource_recycler_item);
      sKeys.put("layout/buy_resource_activity_0", com.bellelin.docs.R.layout.buy_resource_activity);
      sKeys.put("layout/choice_list_recycler_item_0", com.bellelin.docs.R.layout.choice_list_recycler_item);
      sKeys.put("layout/details_pic_recycler_item_0", com.bellelin.docs.R.layout.details_pic_recycler_item);
      sKeys.put("layout/doc_details_activity_0", com.bellelin.docs.R.layout.doc_details_activity);
      sKeys.put("layout/doc_list_fragment_0", com.bellelin.docs.R.layout.doc_list_fragment);
      sKeys.put("layout/doc_list_recycler_item_0", com.bellelin.docs.R.layout.doc_list_recycler_item);
      sKeys.put("layout/doc_payment_dialog_0", com.bellelin.docs.R.layout.doc_payment_dialog);
      sKeys.put("layout/doc_recommend_recycler_item_0", com.bellelin.docs.R.layout.doc_recommend_recycler_item);
      sKeys.put("layout/documents_activity_0", com.bellelin.docs.R.layout.documents_activity);
      sKeys.put("layout/empty_layout_0", com.bellelin.docs.R.layout.empty_layout);
      sKeys.put("layout/file_category_activity_0", com.bellelin.docs.R.layout.file_category_activity);
      sKeys.put("layout/file_choice_activity_0", com.bellelin.docs.R.layout.file_choice_activity);
      sKeys.put("layout/file_convert_dialog_0", com.bellelin.docs.R.layout.file_convert_dialog);
      sKeys.put("layout/file_list_recycler_item_0", com.bellelin.docs.R.layout.file_list_recycler_item);
      sKeys.put("layout/home_category_recycler_item_0", com.bellelin.docs.R.layout.home_category_recycler_item);
      sKeys.put("layout/home_child_category_recycler_view_0", com.bellelin.docs.R.layout.home_child_category_recycler_view);
      sKeys.put("layout/home_fragment_0", com.bellelin.docs.R.layout.home_fragment);
      sKeys.put("layout/home_title_recycler_view_0", com.bellelin.docs.R.layout.home_title_recycler_view);
      sKeys.put("layout/horizontal_auto_recycler_item_0", com.bellelin.docs.R.layout.horizontal_auto_recycler_item);
      sKeys.put("layout/hot_keyword_recycler_item_0", com.bellelin.docs.R.layout.hot_keyword_recycler_item);
      sKeys.put("layout/html_activity_0", com.bellelin.docs.R.layout.html_activity);
      sKeys.put("layout/image_activity_0", com.bellelin.docs.R.layout.image_activity);
      sKeys.put("layout/include_details_title_0", com.bellelin.docs.R.layout.include_details_title);
      sKeys.put("layout/include_et_ai_0", com.bellelin.docs.R.layout.include_et_ai);
      sKeys.put("layout/include_lightning_title_0", com.bellelin.docs.R.layout.include_lightning_title);
      sKeys.put("layout/keyword_recycler_view_0", com.bellelin.docs.R.layout.keyword_recycler_view);
      sKeys.put("layout/login_activity_0", com.bellelin.docs.R.layout.login_activity);
      sKeys.put("layout/main_activity_0", com.bellelin.docs.R.layout.main_activity);
      sKeys.put("layout/member_activity_0", com.bellelin.docs.R.layout.member_activity);
      sKeys.put("layout/mine_fragment_0", com.bellelin.docs.R.layout.mine_fragment);
      sKeys.put("layout/my_ai_docs_activity_0", com.bellelin.docs.R.layout.my_ai_docs_activity);
      sKeys.put("layout/my_ai_docs_recycler_item_0", com.bellelin.docs.R.layout.my_ai_docs_recycler_item);
      sKeys.put("layout/my_ai_records_recycler_item_0", com.bellelin.docs.R.layout.my_ai_records_recycler_item);
      sKeys.put("layout/my_download_activity_0", com.bellelin.docs.R.layout.my_download_activity);
      sKeys.put("layout/order_list_recycler_item_0", com.bellelin.docs.R.layout.order_list_recycler_item);
      sKeys.put("layout/payment_finish_activity_0", com.bellelin.docs.R.layout.payment_finish_activity);
      sKeys.put("layout/profile_menu_item_0", com.bellelin.docs.R.layout.profile_menu_item);
      sKeys.put("layout/records_activity_0", com.bellelin.docs.R.layout.records_activity);
      sKeys.put("layout/resource_buy_activity_0", com.bellelin.docs.R.layout.resource_buy_activity);
      sKeys.put("layout/resource_details_activity_0", com.bellelin.docs.R.layout.resource_details_activity);
      sKeys.put("layout/resource_fragment_0", com.bellelin.docs.R.layout.resource_fragment);
      sKeys.put("layout/resource_list_fragment_0", com.bellelin.docs.R.layout.resource_list_fragment);
      sKeys.put("layout/resource_list_recycler_item_0", com.bellelin.docs.R.layout.resource_list_recycler_item);
      sKeys.put("layout/search_activity_0", com.bellelin.docs.R.layout.search_activity);
      sKeys.put("layout/setting_activity_0", com.bellelin.docs.R.layout.setting_activity);
      sKeys.put("layout/show_ai_generating_dialog_0", com.bellelin.docs.R.layout.show_ai_generating_dialog);
      sKeys.put("layout/show_ai_member_dialog_0", com.bellelin.docs.R.layout.show_ai_member_dialog);
      // Key and value keep the spelling dilaog. The key must equal the tag literal in
      // getDataBinder character for character, or getLayoutId would return 0 for a view that
      // getDataBinder accepts.
      sKeys.put("layout/show_download_doc_dilaog_0", com.bellelin.docs.R.layout.show_download_doc_dilaog);
      sKeys.put("layout/show_privacy_dialog_0", com.bellelin.docs.R.layout.show_privacy_dialog);
      sKeys.put("layout/show_privacy_out_dialog_0", com.bellelin.docs.R.layout.show_privacy_out_dialog);
      sKeys.put("layout/show_result_generated_dialog_0", com.bellelin.docs.R.layout.show_result_generated_dialog);
      sKeys.put("layout/splash_activity_0", com.bellelin.docs.R.layout.splash_activity);
      sKeys.put("layout/tools_activity_0", com.bellelin.docs.R.layout.tools_activity);
      sKeys.put("layout/tools_fragment_0", com.bellelin.docs.R.layout.tools_fragment);
      sKeys.put("layout/tools_grid_recycler_item_0", com.bellelin.docs.R.layout.tools_grid_recycler_item);
      sKeys.put("layout/tools_title_recycler_item_0", com.bellelin.docs.R.layout.tools_title_recycler_item);
      sKeys.put("layout/vertical_auto_recycler_view_0", com.bellelin.docs.R.layout.vertical_auto_recycler_view);
      sKeys.put("layout/vip_package_flat_recycler_item_0", com.bellelin.docs.R.layout.vip_package_flat_recycler_item);
      sKeys.put("layout/vip_package_recycler_view_0", com.bellelin.docs.R.layout.vip_package_recycler_view);
      // Last of the 71 entries, matching the count in INTERNAL_LAYOUT_ID_LOOKUP: every layout in
      // one table has an entry in the other.
      sKeys.put("layout/vip_payment_dialog_0", com.bellelin.docs.R.layout.vip_payment_dialog);
    }
  }
}
