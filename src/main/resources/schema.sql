create table if not exists agreement_change (change_id bigint primary key, state int, update_login_id bigint);
create table if not exists sku_price (sku_price_id bigint auto_increment primary key, sku_id bigint, supplier_id bigint,
 agreement_id bigint, agreement_sku_id bigint, agreement_price bigint, market_price bigint);
