/*
 * Exercises the bank-card list and the add/edit form. The first test uses the fixture shipper's
 * two cards: it makes the second the default, deletes the first and edits the one left, checking
 * each effect in server.bankCards. The second test logs in as another shipper and adds a card. The
 * card number comes from a recognized photo, and the other fields come from picker screens opened
 * with open() and closed with back(). It then checks the codes stored for the new card.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.MoneyTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import backend.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 银行卡的列表、默认卡、删除、编辑，以及新增时的开户银行、开户网点、开户城市、账户类型和卡片照片
 */
public class BankCardTest extends MoneyTestBase {

    @Test
    public void cardsAreMadeDefaultDeletedAndEdited() throws Exception {
        logInAsShipper();
        BankCardActivity cards = screen(BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // A row lists bank, holder and card number with a default marker, then its actions. The
        // default card has no set-default action, which is why index 2 later reads set-default
        // once the card is no longer default.
        assertEquals(Arrays.asList("中国工商银行", "山西晋运煤业 - 6222020502001236789 (默认)", "编辑", "删除"),
                texts(row(list, 0)));
        click(row(list, 1).findViewById(R.id.tv_default));
        // Both the default change and the delete wait for a confirmation dialog.
        confirm();
        waitFor(() -> texts(row(list, 1)).get(1).endsWith("(默认)"));
        assertEquals("设为默认", texts(row(list, 0)).get(2));

        click(row(list, 0).findViewById(R.id.tv_delete));
        confirm();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // After deleting the first card, the only card left on the server is BC1002.
        assertEquals("BC1002", server.bankCards.get(0).get("code"));

        click(row(list, 0).findViewById(R.id.tv_edit));
        AddBankCardActivity edit = started(cards, AddBankCardActivity.class);
        waitFor(() -> "6217000010012345678".equals(shown(edit, R.id.et_bankCardNumber)));
        assertEquals("山西省太原市", shown(edit, R.id.tv_accountCity));
        assertEquals("企业账户", shown(edit, R.id.tv_accountType));
        assertEquals("中国建设银行太原小店支行", shown(edit, R.id.et_accountOpening));
        // Only the reserved phone is changed; a successful save finishes the screen with a toast
        // and the new mobile reaches the server record.
        type(edit, R.id.et_reservedPhoneNumber, "13811112222");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13811112222", server.bankCards.get(0).get("mobile"));
    }

    /** 支付方式为 arpa 的货主：网点从所选银行的网点里选，卡号从卡片照片识别 */
    @Test
    public void aNewCardIsFilledFromItsPhotoAndThePickers() throws Exception {
        // logIn returns the login activity, which is finishing only when login succeeded.
        assertTrue(logIn("13800000002", "123456").isFinishing());
        BankCardActivity cards = screen(BankCardActivity.class);
        // The add form is opened only after default_img has become visible on the list screen.
        waitFor(() -> cards.findViewById(R.id.default_img).getVisibility() == View.VISIBLE);
        AddBankCardActivity add = started(cards, R.id.btn_addBank, AddBankCardActivity.class);
        // An empty form is refused at the first required choice, the bank.
        click(add, R.id.btn_save);
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());

        click(add, R.id.iv_image);
        pickPicture(add, OrderApi.formPicture("中国农业银行\n卡号：6228 4801 2345 6789 012"));
        // Recognition keeps the digits of the card number printed on the photo and drops its
        // spaces.
        waitFor(() -> "6228480123456789012".equals(shown(add, R.id.et_bankCardNumber)));
        BankNameActivity banks = open(add, R.id.tv_bank, BankNameActivity.class);
        RecyclerView found = banks.findViewById(R.id.recyclerView);
        // Seven banks are listed before searching, and the keyword narrows them to one.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 7);
        type(banks, R.id.et_searchContent, "农业");
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        click(row(found, "中国农业银行"));
        back(banks);
        AccountOpeningOutletsActivity outlets = open(add, R.id.tv_accountOpening, AccountOpeningOutletsActivity.class);
        // The outlet list offered here comes from the bank chosen above.
        click(row(outlets.findViewById(R.id.recyclerView), "中国农业银行晋中榆次支行"));
        back(outlets);
        SelectCityActivity city = open(add, R.id.tv_accountCity, SelectCityActivity.class);
        click(row(city.findViewById(R.id.recycler_view1), "山西省"));
        click(row(city.findViewById(R.id.recycler_view2), "晋中市"));
        // tv_right_text confirms the province and city, which the form then shows joined as one
        // string.
        click(city, R.id.tv_right_text);
        back(city);
        click(add, R.id.tv_accountType);
        // Option 0 of the account-type dialog is the personal account, as the assertion below
        // shows.
        choose(0);
        type(add, R.id.et_accountHolderName, "李明");
        type(add, R.id.et_reservedPhoneNumber, "13800000002");
        assertEquals(Arrays.asList("中国农业银行", "山西省晋中市", "中国农业银行晋中榆次支行", "个人账户"), Arrays.asList(
                shown(add, R.id.tv_bank), shown(add, R.id.tv_accountCity), shown(add, R.id.tv_accountOpening),
                shown(add, R.id.tv_accountType)));
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        // The new card is the third entry on the server. Owner, the bank and outlet codes from the
        // pickers, and the city are checked, with type and isDefault stored as Integer 1, since
        // List equality compares with equals.
        Map<String, Object> card = server.bankCards.get(2);
        assertEquals(Arrays.asList("U1002", "ABC", "103175000032", "晋中市", 1, 1), Arrays.asList(card.get("userCode"),
                card.get("bankNo"), card.get("bankAssociationNumber"), card.get("city"), card.get("type"), card.get("isDefault")));
    }
}
